/*
 * Static helpers for the GUI tests: seeding and clearing the database, reading private fields,
 * running code on the Swing event thread, polling for windows and dialogs, and extracting PDF
 * text. waitFor is the one polling loop. showing and answerDialog build on it, and answerDialog
 * uses find to walk a dialog's components. Each sql call opens and closes its own connection, so
 * under JDBC's default auto-commit the seeded rows are visible to the window's separate
 * connection.
 */
package Classes;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import core.DBAccess;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helpers: database rows, private fields, windows and dialogs.
 */
public class TestData {

    public static void sql(String sql, Object... values) throws Exception {
        // Values bind by position through setObject, so the driver picks each SQL type from the
        // Java value.
        try (Connection c = new DBAccess().getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.execute();
        }
    }

    public static void clear() throws Exception {
        // Empties each listed table without dropping it, leaving each setUp to insert only the
        // rows it needs.
        for (String table : new String[] {"Vendor", "items", "sales", "PurchaseHistory", "PaymentHistory",
                "Customers", "Student_Activity", "TransTable", "Courses"}) {
            sql("delete from " + table);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field inherited from a
        // superclass is not found this way.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // The unchecked cast lets callers assign the result to any type. A wrong type fails with
        // ClassCastException at the caller's assignment.
        return (T) f.get(owner);
    }

    /**
     * Unlike Runnable, this lets a lambda throw checked exceptions.
     */
    public interface Action {
        void run() throws Exception;
    }

    /** Runs the action on the event thread without waiting, for one that opens a modal dialog. */
    public static void later(Action action) {
        SwingUtilities.invokeLater(() -> {
            try {
                action.run();
            } catch (Exception e) {
                // A failure is rethrown unchecked on the event thread, so it reaches that thread's
                // exception handler rather than failing the test directly.
                throw new RuntimeException(e);
            }
        });
    }

    public static <T> T waitFor(Supplier<T> found) throws Exception {
        // Polls up to 300 times, 50 ms apart, which is about fifteen seconds in all.
        for (int i = 0; i < 300; i++) {
            T t = found.get();
            // Null and Boolean.FALSE both mean not yet. The same loop therefore serves boolean
            // conditions and lookups that return the object they found.
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    public static <T extends Window> T showing(Class<T> type) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // isInstance also accepts subclasses, so asking for PaymentHistory would match a
                // showing CreditVendorLeger as well.
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    /** Answers the option pane that is showing: types the input, if it asks for one, and presses its first button. */
    public static void answerDialog(String input) throws Exception {
        JDialog dialog = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // Only dialogs that contain a JOptionPane count.
                if (w instanceof JDialog && w.isShowing() && find(w, JOptionPane.class) != null) {
                    return (JDialog) w;
                }
            }
            return null;
        });
        // The text and the click happen on the event thread, and invokeAndWait returns only after
        // the click's handler has run.
        SwingUtilities.invokeAndWait(() -> {
            JTextField text = find(dialog, JTextField.class);
            if (text != null) {
                text.setText(input);
            }
            // The first button in depth-first component order is pressed, which is the option
            // pane's first choice.
            find(dialog, JButton.class).doClick();
        });
    }

    /**
     * Depth-first and pre-order: c itself is tested before its children, and null comes back when
     * nothing matches.
     */
    public static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T t = find(child, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static String pdfText(String file) throws Exception {
        PdfReader reader = new PdfReader(file);
        StringBuilder text = new StringBuilder();
        // Pages are numbered from 1, and each page's text is followed by a newline.
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, i)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    // On the event thread: a dispose from another thread waits on an event that the event thread
    // drops, and then waits for ever, when it disposes the same window meanwhile
    public static void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Disposes every window the toolkit knows, dialogs included.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
