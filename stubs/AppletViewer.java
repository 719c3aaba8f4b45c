/*
 * Stand-in for an applet host (an applet viewer or a browser plug-in), which Java 17 no longer
 * has. It is not part of the program: it only lets 001's GravitationApplet run.
 * It creates the applet class named by its first argument, puts it in a 1024x768 Frame, calls
 * init(), shows the frame and calls start(); closing the frame calls stop(), then destroy().
 * Started as a single source file: java -cp CLASSPATH stubs/AppletViewer.java APPLET_CLASS
 */
import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.CountDownLatch;

public class AppletViewer
{
	public static void main(String[] args) throws Exception
	{
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		CountDownLatch closed = new CountDownLatch(1);

		Frame frame = new Frame(args[0]);
		frame.setSize(1024, 768);
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				applet.stop();
				closed.countDown();
			}
		});

		applet.init();
		frame.setVisible(true);
		applet.start();

		closed.await();
		applet.destroy();
		frame.dispose();
	}
}
