/*
 * The example: a window whose text area shows each line typed on standard input, logged through
 * a TextAreaLogHandler. Run it against the built classes: java -cp target/classes example/LogWindow.java
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import spry.ui.util.TextAreaLogHandler;

/**
 * Logs each line read from standard input and shows it in a window.
 */
public class LogWindow {
    public static void main(String[] args) throws Exception {
        JTextArea area = new JTextArea(20, 60);
        JFrame frame = new JFrame("Log");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(new JScrollPane(area));
        frame.pack();
        frame.setVisible(true);

        Logger logger = Logger.getLogger("example");
        logger.addHandler(new TextAreaLogHandler(area, null, 100));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
            logger.info(line);
    }
}
