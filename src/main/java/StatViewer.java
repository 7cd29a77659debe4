import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows one hero at a time: the images are loaded once at startup and the stats are reread from a
 * per-index file on each change.
 */
public class StatViewer extends JPanel implements ActionListener
{
	//Constant values:
	final int MAX_HEROES = 21; //Maximum number of playable heroes, range from 0 - MAX_HEROES -1
	final boolean DOUBLE_BUFF = true;//Whether or not the panel uses double buffering
	final String FILE_EXT = ".hero";
	final int NAME = 0; //The index of the name in each stat file
	final int HP = 1; //The index of the hit points in each stat file
	final int SHIELDS = 3;
	final int ARMOR = 4;
	final int ASSAULT = 5;
	final int DEFENCE = 6;
	final int TANK = 7;
	final int SUPPORT = 8;
	private Image[] hero = new Image[MAX_HEROES]; //Holds the images for all characters
	private int currHero = 0; //Index of the currently chosen hero
	private int screenX = 0; //X dimension of the JFrame
	private int screenY = 0; //Y dimension of the JFrame
	private String currentLoc = System.getProperty("user.dir");
	private int totalStats = 0; //Summation of all stats not related to abilities
	//Resources:
	private Font overwatch = null;
	private Font potg = null;
	//GUI:
	private JLabel name = null;
	private JLabel hp = null;
	private JPanel shieldsPane = null;
	private JLabel shields = null;
	private JPanel armorPane = null;
	private JLabel armor = null;
	private JPanel totalPane = null; //Holds the total hp, armor, and shields
	private JLabel total = null;
	private JLabel heroIcon = null; //Holds the current hero icon, changed when the user selects a new hero
	private JLabel diff = null; //Holds the current difficulty of the hero between 1 and 3. Is changed once the user uses a previous or next button.
	private int diffNumber = 1; //The difficulty the user is currently viewing
	private JButton next = null;
	private JButton prev = null;
	private JLabel[] ability = null;
	private JLabel[] abilityCD = null; //Ability cooldown
	private int role = ASSAULT; //Role of the hero. Represents the index of ROLES
	private JLabel ult = null;
	//Role names, indexed by the role number in each stat file
	final String[] ROLES = new String[9];
    {
		// Only indices 5 to 8 get a name, so the role in a stat file must be 5 to 8 or paint fails
		// on the missing entry.
		ROLES[ASSAULT] = "ASSAULT";
    	ROLES[DEFENCE] = "DEFENCE";
        ROLES[TANK] = "TANK";
    	ROLES[SUPPORT] = "SUPPORT";
    }

	//************CONSTRUCTOR***********
	public StatViewer(int windowW, int windowH) 
	{
		// Fonts and images must exist before addGUI builds labels from them, and loadStats fills
		// labels that addGUI creates.
		screenX = windowW;
		screenY = windowH;
		setDoubleBuffered(DOUBLE_BUFF);
		loadPrimaryResources();
		loadImages();
		addGUI();
		loadStats();
	}
	//************CONSTRUCTOR***********
	//Load primary resources - fonts
	public void loadPrimaryResources()
	{
		try
		{
			log(""+currentLoc);
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			// Font files are found from the working directory, unlike images and stat files, which
			// come from the classpath.
			ge.registerFont(Font.createFont(Font.TRUETYPE_FONT, new File(currentLoc+"/src/resources/fonts/BigNoodleToo.ttf")));
			ge.registerFont(Font.createFont(Font.TRUETYPE_FONT, new File(currentLoc+"/src/resources/fonts/BigNoodleTooOblique.ttf")));
		}
		catch(IOException | FontFormatException e)
		{
			e.printStackTrace();
		}
		// If registration failed, asking for an unknown family name gives a default face, so the
		// labels still render.
		overwatch = new Font("BigNoodleToo", Font.PLAIN, 30);
		potg = new Font("BigNoodleTooOblique", Font.PLAIN, 30);
	}
	//Add all GUI JPanels with accompanying elements
	public void addGUI()
	{//Final variables: 	
		final int AVAILABLE_ZONES = 3; //The screen width is divided into 3 equal areas, one per JPanel
		// With a 1440x810 window each zone is 480x675.
		Dimension normal = new Dimension(screenX / AVAILABLE_ZONES, screenY-screenY/6); //All JComponents with this Dimension will be equally distributed throughout the zone
		Dimension statSize = new Dimension(screenX/5, screenY/10);
			final JPanel heros = new JPanel();
				// The hero zone is wider by a tenth of the screen, so with 1440 it is 480+144 =
				// 624 wide.
				heros.setPreferredSize(new Dimension(screenX / AVAILABLE_ZONES+screenX/10, screenY-screenY/6));
				heroIcon = new JLabel(new ImageIcon(hero[currHero]));
					heroIcon.setOpaque(true);
					heroIcon.setBackground(Color.RED);
					heros.add(heroIcon);
				diff = new JLabel("Difficulty: "+diffNumber+"/3");
					diff.setFont(overwatch);
				next = new JButton("Next");
				prev = new JButton("Prev");
				next.addActionListener(this);
				prev.addActionListener(this);
					heros.add(prev);
					heros.add(diff);
					heros.add(next);
				//STATS
			final JPanel stats = new JPanel();
				stats.setBackground(Color.GREEN);
				stats.setPreferredSize(new Dimension(screenX/5, screenY-screenY/6));
					name = new JLabel("Tracer");
						name.setFont(potg.deriveFont(50.0f));
						name.setPreferredSize(new Dimension(screenX/5, 60));
					hp = new JLabel("Hit Points: 0");
						hp.setFont(overwatch);
						hp.setHorizontalAlignment(JLabel.LEFT);
					JPanel hpPane = new JPanel();
						hpPane.setPreferredSize(statSize);
						hpPane.add(hp);
					armor = new JLabel("Armor: 0");
						armor.setFont(overwatch);
						armor.setHorizontalAlignment(JLabel.LEFT);
					shields = new JLabel("Shields: 0");
						shields.setFont(overwatch);
						shields.setHorizontalAlignment(JLabel.LEFT);
					shieldsPane = new JPanel();
						shieldsPane.setPreferredSize(statSize);
						shieldsPane.add(shields);
						shieldsPane.setVisible(false);
					armorPane = new JPanel();
						armorPane.setPreferredSize(statSize);
						armorPane.setBackground(Color.WHITE);
						armorPane.add(armor);
						armorPane.setVisible(false);
					totalPane = new JPanel();
						totalPane.setPreferredSize(statSize);
					total = new JLabel("Total: 0");
						total.setFont(overwatch);
						totalPane.add(total);
				totalPane.setBackground(Color.GRAY); 
				stats.add(name);
				stats.add(hpPane);
				stats.add(armorPane);
				stats.add(shieldsPane);
				stats.add(totalPane);
			final JPanel abilities = new JPanel();
				abilities.setPreferredSize(normal);
				abilities.setBackground(new Color(155, 155, 0));
				abilities.add(new JLabel("abilities?"));
			final JPanel selectHero = new JPanel();
				selectHero.setPreferredSize(new Dimension(screenX, 60));
				selectHero.setBackground(Color.BLUE);
				selectHero.add(new JLabel("Select Hero buttons"));
		add(heros);
		add(stats);
		add(abilities);
		add(selectHero);
		repaint();
	}		
	public void loadStats()
	{
		try
		{
			log("Current hero: "+currHero);
			// The secondary panes are hidden first so a hero without armor or shields does not
			// show the previous hero's values.
			armorPane.setVisible(false); // Reset all values back to defaults
			shieldsPane.setVisible(false);
			heroIcon.setIcon(new ImageIcon(hero[currHero]));
			// The path is relative to this class's package. With the default package it is
			// resources/stats/<index>.hero at the classpath root. A missing file gives a null
			// stream, and the exception is caught below.
			BufferedReader reader = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("resources/stats/"+currHero+FILE_EXT)));
			String line = null;
			int lineIndex = 0;
			totalStats = 0;
			//Each hero has a corresponding file that holds the stats in order of: name, hp, difficulty, role, then secondary stats
			while((line = reader.readLine()) != null)
			{
				log("Line value: "+line);
				log("A: "+lineIndex);
				switch(lineIndex)
				{
					case NAME:
						name.setText(line);
						break;
					case HP:
						hp.setText("Hit Points: "+line);
						// A non-numeric line throws here and the rest of the file is skipped.
						totalStats += Integer.parseInt(line);
						break;
					case 2:
						diff.setText("Difficulty: "+line+"/3");
						break;
					case 3:
						role = Integer.parseInt(line);
						repaint();
						break;
					default: //Secondary stats are a marker line ('a' armor, 's' shields) followed by a line with the value
						if(line.equals("a"))
						{
							// The value line is read here, so lineIndex advances once per
							// marker-value pair. Other lines past index 3 are ignored.
							line = reader.readLine();
							armor.setText("Armor: "+line);
							armorPane.setVisible(true);
							totalStats += Integer.parseInt(line); 
						}
						else if(line.equals("s"))
						{
							line = reader.readLine();
							shields.setText("Shields: "+line);
							shieldsPane.setVisible(true);
							totalStats += Integer.parseInt(line); 
						}
						
						break;
				}
				lineIndex++;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		} 
		// This runs even after a failure, so it shows only the sum gathered so far. For example,
		// 200 hp plus 300 armor shows 500.
		total.setText("Total health: "+totalStats); // Sum of hp, armor and shields
	}
	//Load the heroes into the array	
	public void loadImages()
	{
		try
		{
			// One try wraps the whole loop, so the first missing image stops loading and leaves
			// that slot and every later one null.
			for(int i = 0; i < MAX_HEROES; i++)
			{
				hero[i] = ImageIO.read(getClass().getResource("/resources/heroes/"+i+".png"));
				log("Cycled "+(i+1)+" times");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	//**EVENT HANDLING**
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == next)
		{
			currHero++;
			// The index wraps around: Next from 20 goes to 0, and Prev from 0 goes to 20.
			if(currHero >= MAX_HEROES)
				currHero = 0;
			loadStats();
		}
		else if(e.getSource() == prev)
		{
			currHero--;
			if(currHero < 0)
				currHero = MAX_HEROES-1;
			loadStats();
		}
	}
	//**EVENT HANDLING**
	//UTIL:
	//Log message using system.out.println
	public void log(String msg)
	{
		System.out.println(msg);
	}
	//Redraws the current hero image into an ARGB image and shows it
	public void printRole(int role)
	{
	    // The cached image for this hero is replaced by its ARGB copy, so later calls to loadStats
	    // show the copy.
	    int width = hero[currHero].getWidth(this), height = hero[currHero].getHeight(this);
		log("X Y: "+width+" "+height); 		
		BufferedImage temp = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = temp.createGraphics();
        g.drawImage (hero[currHero], 0, 0, width, height, this); // (Image, x, y, width, height, ImageObserver)
		hero[currHero] = temp;
		heroIcon.setIcon(new ImageIcon(hero[currHero]));
	}	
	public void paint(Graphics graphics)
	{
		// Children are painted first so the role box lands on top of them at the panel's top-left
		// corner.
		super.paint(graphics);
		Graphics2D g = (Graphics2D)graphics;
	        RenderingHints rh = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	            rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
	            g.setRenderingHints(rh);
	            int currentW = 0;
	            final int boxHeight = 40; //Height of the colored rectangle
	            // For example, SUPPORT has 7 characters, which gives a 126 px box.
	            int boxWidth = ROLES[role].length()*18; //Width of the role box, 18 pixels per character
	            g.setColor(new Color(255, 102, 0)); //Set orange color
	            g.fillRect(currentW, 0, boxWidth, boxHeight);   
	            g.setColor(Color.BLACK);
	            g.setFont(potg.deriveFont(45.0f));
	            // The baseline at 35 sits 5 px above the bottom edge of the 40 px box.
	            g.drawString(ROLES[role], 0, 35);
	            log("ROLES: "+ROLES[role]);
	}
	//Returns a copy of the image drawn at the given offset
	public Image shiftIcon(Image img, int xShift, int yShift)
	{
	    int width = img.getWidth(this), height = img.getHeight(this);
		// The result keeps the input size, so pixels shifted past an edge are cut off and the
		// vacated strip stays transparent.
		BufferedImage temp = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = temp.createGraphics();

        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage (img, xShift, yShift, width, height, null); // (Image, x, y, width, height, ImageObserver)
        g.dispose();

        return temp;
	}
	//Returns a copy of the image scaled to the given size
	public Image scaleIcon(Image img, int width, int height)
	{
		BufferedImage temp = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = temp.createGraphics();

        // Bilinear interpolation smooths the resize. Without it the default is usually
        // nearest-neighbour.
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage (img, 0, 0, width, height, null); // (Image, x, y, width, height, ImageObserver)
        g.dispose();

        return temp;
	}
	/**
	 * This works the same as the int version, with the size taken from d.
	 */
	public Image scaleIcon(Image img, Dimension d)
	{
		int width = d.width, height = d.height;
		BufferedImage temp = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = temp.createGraphics();

        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage (img, 0, 0, width, height, null); // (Image, x, y, width, height, ImageObserver)
        g.dispose();

        return temp;
	}
}
