/*
 * Drives StatViewer the way a user would, by reading the text of visible labels, clicking buttons
 * by their text and checking which hero and stats appear. JUnit builds a new test instance for
 * each method, so each test starts from a fresh viewer on hero zero. Painting and the icon helpers
 * are checked on images.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

public class StatViewerTest
{
	private final StatViewer viewer = new StatViewer(960, 768); //As frame makes it on a 1280 by 1024 screen

	//Texts of the labels a user sees: those inside hidden panes are left out
	private static List<String> shown(Container c)
	{
		List<String> texts = new ArrayList<>();
		// A hidden child is skipped along with everything inside it, and labels are searched too,
		// since JLabel is itself a Container.
		for(Component child : c.getComponents())
			if(child.isVisible())
			{
				if(child instanceof JLabel)
					texts.add(String.valueOf(((JLabel)child).getText())); //The hero picture has no text
				texts.addAll(shown((Container)child));
			}
		return texts;
	}
	private static void click(Container c, String text)
	{
		// Searches every branch, visible or not, and clicks each button whose text matches, not
		// only the first one.
		for(Component child : c.getComponents())
			if(child instanceof JButton && ((JButton)child).getText().equals(text))
				((JButton)child).doClick();
			else
				click((Container)child, text);
	}
	private void assertShown(String... texts)
	{
		assertTrue(shown(viewer).containsAll(List.of(texts)), () -> "shown: "+shown(viewer));
	}
	private void assertHidden(String prefix)
	{
		// Matches by prefix, since the number after Armor or Shields differs from hero to hero.
		assertFalse(shown(viewer).stream().anyMatch(t -> t.startsWith(prefix)), () -> "shown: "+shown(viewer));
	}

	@Test
	public void viewShowsHeroZeroFromItsFileWithItsRoleBanner()
	{
		assertShown("Tracer", "Hit Points: 150", "Difficulty: 2/3", "Total health: 150");
		assertHidden("Armor");
		assertHidden("Shields");
		viewer.setSize(960, 768);
		BufferedImage painted = new BufferedImage(960, 768, BufferedImage.TYPE_INT_ARGB);
		viewer.paint(painted.createGraphics());
		// The banner is expected to take 18 pixels per letter, so ASSAULT gives 126: x 125 on row
		// 39 must be orange and x 126 must not.
		int orange = new Color(255, 102, 0).getRGB(), width = "ASSAULT".length() * 18;
		assertEquals(orange, painted.getRGB(width - 1, 39));
		assertNotEquals(orange, painted.getRGB(width, 39));
	}

	@Test
	public void browseWrapsBetweenTheFirstAndLastHero()
	{
		click(viewer, "Next");
		assertShown("Genji", "Hit Points: 200", "Difficulty: 3/3");
		click(viewer, "Prev");
		// From Genji at index 1, the second Prev goes below zero and wraps to the last hero.
		click(viewer, "Prev");
		assertShown("Zenyatta", "Hit Points: 50", "Difficulty: 3/3");
		click(viewer, "Next");
		assertShown("Tracer", "Hit Points: 150");
	}

	@Test
	public void armorAndShieldsAreShownOnlyForHeroesThatHaveThem()
	{
		// Wraps back to Zenyatta, whose 50 hit points plus 100 shields give the 150 total.
		click(viewer, "Prev");
		assertShown("Zenyatta", "Shields: 100", "Total health: 150");
		assertHidden("Armor");
		click(viewer, "Next");
		assertHidden("Shields");
		// From Tracer at index 0, six steps reach Bastion at index 6.
		for(int i = 0; i < 6; i++)
			click(viewer, "Next");
		assertShown("Bastion", "Armor: 100", "Total health: 300");
		assertHidden("Shields");
		click(viewer, "Next");
		assertShown("Hanzo", "Total health: 200");
		assertHidden("Armor");
	}

	@Test
	public void scaleIconResizesAndShiftIconMovesThePicture()
	{
		BufferedImage white = new BufferedImage(10, 20, BufferedImage.TYPE_INT_ARGB);
		white.createGraphics().fillRect(0, 0, 10, 20);
		for(BufferedImage scaled : List.of((BufferedImage)viewer.scaleIcon(white, 30, 40), (BufferedImage)viewer.scaleIcon(white, new Dimension(30, 40))))
		{
			assertEquals(30, scaled.getWidth());
			assertEquals(40, scaled.getHeight());
			// The far corner keeps the source colour, so the picture is stretched over the whole
			// new size.
			assertEquals(white.getRGB(0, 0), scaled.getRGB(29, 39));
		}
		BufferedImage dot = new BufferedImage(10, 20, BufferedImage.TYPE_INT_ARGB);
		dot.setRGB(0, 0, Color.RED.getRGB());
		BufferedImage shifted = (BufferedImage)viewer.shiftIcon(dot, 3, 5);
		assertEquals(Color.RED.getRGB(), shifted.getRGB(3, 5));
		// The origin is left transparent, so the picture is moved rather than copied.
		assertEquals(0, shifted.getRGB(0, 0));
	}
}
