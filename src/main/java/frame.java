/*
 * Opens the main window at three quarters of the screen size, sets its title and icon, and fills
 * it with a StatViewer given that same size; main only constructs it.
 */
import java.awt.Image;
import java.awt.Toolkit;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class frame extends JFrame
{
	private Toolkit tk = Toolkit.getDefaultToolkit();
	private int x = (int)tk.getScreenSize().getWidth(),
				y = (int)tk.getScreenSize().getHeight();
	private boolean RESIZE = true;
	private Image icon = null;
	private final String TITLE = "Overwatch Stats Viewer";
	public frame()
	{
		System.out.println("x : "+x+" y "+y);
		// Integer three quarters of each screen side, e.g. a width of 1920 gives 960 + 480 = 1440.
		x = (x / 2) + (x/4);
		y = (y / 2) + (y/4);
		setSize(x, y);
		setTitle(TITLE);
		loadIcon();
		setIconImage(icon);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLocationRelativeTo(null);
		setResizable(RESIZE);
		add(new StatViewer(x, y));
		setVisible(true);
	}
	public void loadIcon()
	{
		try
		{
			// On any failure the trace is printed and icon stays null, yet the window still opens.
			icon = ImageIO.read(getClass().getResource("/resources/ii.png"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public static void main(String[] args)
	{
		new frame(); 
	}	

}
