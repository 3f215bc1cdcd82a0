/*
 * A java.util.logging handler that shows each loggable record's message in a Swing text area, or
 * in a fallback text component when there is no text area. LogMessageUpdater does the showing on
 * the event thread and keeps its state here, through the static accessors.
 */
package spry.ui.util;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Shows log messages in a text area that keeps at most the given number of lines.
 */
public class TextAreaLogHandler extends Handler {
    private final JTextArea textArea;
    private final JTextComponent fallbackArea;
    private final int maxLines;
    private String lastMessage;

    public TextAreaLogHandler(JTextArea textArea, JTextComponent fallbackArea, int maxLines) {
        this.textArea = textArea;
        this.fallbackArea = fallbackArea;
        this.maxLines = maxLines;
    }

    @Override
    public void publish(LogRecord record) {
        if (isLoggable(record))
            SwingUtilities.invokeLater(new LogMessageUpdater(this, record));
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    static String getLastMessage(TextAreaLogHandler owner) {
        return owner.lastMessage;
    }

    static void setLastMessage(TextAreaLogHandler owner, String message) {
        owner.lastMessage = message;
    }

    static JTextArea getTextArea(TextAreaLogHandler owner) {
        return owner.textArea;
    }

    static JTextComponent getFallbackArea(TextAreaLogHandler owner) {
        return owner.fallbackArea;
    }

    static int getMaxLines(TextAreaLogHandler owner) {
        return owner.maxLines;
    }
}
