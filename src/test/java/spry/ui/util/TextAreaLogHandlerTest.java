/*
 * Logs through a real Logger with a TextAreaLogHandler attached and reads what the components show.
 */
package spry.ui.util;

import static org.junit.Assert.assertEquals;

import java.util.logging.Logger;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * Tests the text area, its line limit and the fallback component.
 */
public class TextAreaLogHandlerTest {
    /**
     * Expected text uses the platform line separator, so the assertions hold on any OS.
     */
    private static final String NL = System.lineSeparator();

    /**
     * A fresh anonymous logger without parent handlers sends records only to the given handler,
     * not to the console.
     */
    private static void log(TextAreaLogHandler handler, String... messages) throws Exception {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(handler);
        for (String message : messages)
            logger.info(message);
        // publish queues updates with invokeLater, so waiting on an empty task returns only after
        // the event thread has run every earlier update.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void textAreaSkipsRepeatsAndWarnings() throws Exception {
        JTextArea area = new JTextArea();
        // Expects repeated messages and the reflective-access warning to be dropped, a message
        // already ending in a separator to get no second one, and the caret to end up at the end.
        log(new TextAreaLogHandler(area, null, 100), "A", "A", "B" + NL, "Illegal reflective access by x", "A");
        assertEquals("A" + NL + "B" + NL + "A" + NL, area.getText());
        assertEquals(area.getDocument().getLength(), area.getCaretPosition());
    }

    @Test
    public void textAreaDropsOldestLines() throws Exception {
        JTextArea area = new JTextArea();
        // With a limit of 3, only the last two messages are expected to remain.
        log(new TextAreaLogHandler(area, null, 3), "A", "B", "C");
        assertEquals("B" + NL + "C" + NL, area.getText());
    }

    @Test
    public void fallbackShowsLatestMessage() throws Exception {
        JTextComponent field = new JTextField();
        // Expects each message to replace the fallback text rather than append to it, with the
        // caret at the start.
        log(new TextAreaLogHandler(null, field, 3), "A", "B");
        assertEquals("B", field.getText());
        assertEquals(0, field.getCaretPosition());
    }
}
