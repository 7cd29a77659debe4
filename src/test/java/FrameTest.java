/*
 * Checks that constructing frame gives a titled window sized to three quarters of the screen, with
 * an icon, a StatViewer as its first content, and both custom fonts available.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import org.junit.jupiter.api.Test;

public class FrameTest
{
	@Test
	public void startOpensTheWindowWithItsIconFontsAndViewer()
	{
		frame window = new frame();
		try
		{
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			assertEquals("Overwatch Stats Viewer", window.getTitle());
			// The one-pixel tolerance allows for rounding, since three quarters of a screen size
			// need not be whole.
			assertEquals(screen.width * 3 / 4.0, window.getWidth(), 1);
			assertEquals(screen.height * 3 / 4.0, window.getHeight(), 1);
			assertNotNull(window.getIconImage());
			assertInstanceOf(StatViewer.class, window.getContentPane().getComponent(0));
			// A family name that is not registered falls back to a logical font, so a matching
			// name shows the font was loaded.
			assertEquals("BigNoodleToo", new Font("BigNoodleToo", Font.PLAIN, 30).getFamily());
			assertEquals("BigNoodleTooOblique", new Font("BigNoodleTooOblique", Font.PLAIN, 30).getFamily());
		}
		finally
		{
			window.dispose();
		}
	}
}
