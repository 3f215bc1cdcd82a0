/*
 * Runs as a task that shows one log record's message. It skips JVM illegal reflective access
 * warnings and any message equal to the one shown just before it. Otherwise it appends the message
 * to the owner's text area, trims the oldest lines to the owner's limit and moves the caret to the
 * end. When there is no text area, it replaces the fallback component's text instead. All owner
 * state is read and written through static accessors on TextAreaLogHandler.
 */
package spry.ui.util;

import java.util.logging.LogRecord;

import javax.swing.text.BadLocationException;

/**
 * Shows a log record's message in the handler's text area, or in its fallback component.
 */
class LogMessageUpdater implements Runnable {
    final LogRecord record;
    final TextAreaLogHandler owner;

    LogMessageUpdater(TextAreaLogHandler owner, LogRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void run() {
        String message = record.getMessage();

        // Skip JVM illegal reflective access warnings
        if (message.contains("llegal reflective") ||
                message.contains("will be denied in a future") ||
                message.contains("org.codehaus.groovy.vmplugin") ||
                message.contains("maintainers of") ||
                message.contains("ll illegal"))
            return;

        // Only back-to-back repeats are dropped, so "A", "B", "A" shows all three messages.
        if (TextAreaLogHandler.getLastMessage(owner) != null && TextAreaLogHandler.getLastMessage(owner).equals(message))
            return;

        TextAreaLogHandler.setLastMessage(owner, message);

        if (TextAreaLogHandler.getTextArea(owner) != null) {
            TextAreaLogHandler.getTextArea(owner).append(record.getMessage());
            // A separator is added only when missing, so each record starts on its own line.
            if (!record.getMessage().endsWith(System.getProperty("line.separator")))
                TextAreaLogHandler.getTextArea(owner).append(System.getProperty("line.separator"));

            // Drop the oldest lines beyond the limit
            int lines = TextAreaLogHandler.getTextArea(owner).getLineCount();
            if (lines > TextAreaLogHandler.getMaxLines(owner))
                try {
                    TextAreaLogHandler.getTextArea(owner).replaceRange(
                            "",
                            0,
                            TextAreaLogHandler.getTextArea(owner).getLineStartOffset(lines - TextAreaLogHandler.getMaxLines(owner))
                    );
                } catch (BadLocationException ble) {
                    ble.printStackTrace();
                }

            TextAreaLogHandler.getTextArea(owner).setCaretPosition(TextAreaLogHandler.getTextArea(owner).getDocument().getLength());
        } else if (TextAreaLogHandler.getFallbackArea(owner) != null) {
            // Only the latest message is kept here, and the caret at 0 shows its start.
            TextAreaLogHandler.getFallbackArea(owner).setText(record.getMessage());
            TextAreaLogHandler.getFallbackArea(owner).setCaretPosition(0);
        }
    }
}
