/*
 * Drives the purchase analysis window against a freshly seeded database: four purchases from three
 * vendors, two of them with a payment row. Each test reads the window's private widgets by name
 * through TestData.field, presses buttons or fires label clicks, and then checks the table and the
 * three total labels. Actions that raise a modal dialog run on the event thread through later, and
 * answerDialog dismisses the dialog before the test goes on. tearDown disposes every window, so
 * showing and answerDialog in the next test find only new ones.
 */
package Classes;

import static Classes.TestData.*;
import static org.junit.Assert.*;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.toedter.calendar.JDateChooser;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PurchaseAnalysisTest {

    private PurchaseAnalysis window;

    @Before
    public void setUp() throws Exception {
        clear();
        // V1 and V2 share a name prefix and V3 does not, which the prefix search depends on.
        sql("insert into Vendor values ('V1', 'Acme Supplies'), ('V2', 'Acme Parts'), ('V3', 'Beta Traders')");
        sql("insert into items values ('B1', 'Laptop'), ('B2', 'Mouse')");
        // The sixth to eighth values add up to the opening totals: 1000+50+700+50 = 1800 due,
        // 400+50+0+0 = 450 paid and 600+0+700+50 = 1350 balance.
        sql("insert into PurchaseHistory values ('P1', 'V1', 'B1', 2, 500, 1000, 400, 600, '03/14/2026', 'ade', 'INV1'),"
                + " ('P2', 'V2', 'B2', 10, 5, 50, 50, 0, '03/15/2026', 'ade', 'INV2'),"
                + " ('P3', 'V3', 'B1', 1, 700, 700, 0, 700, '04/01/2026', 'ade', 'INV3'),"
                + " ('P4', 'V1', 'B2', 1, 50, 50, 0, 50, '04/02/2026', 'ade', 'INV4')");
        // Only P1 and P2 have payment rows.
        sql("insert into PaymentHistory values ('V1', 'P1', 'INV1', 400, '03/14/2026'), ('V2', 'P2', 'INV2', 50, '03/16/2026')");
        window = new PurchaseAnalysis();
    }

    @After
    public void tearDown() throws Exception {
        closeWindows();
    }

    private JTable table() throws Exception {
        return field(window, "spreadsheet");
    }

    /**
     * Each label is parsed as a double and compared within 0.001, so both 1800 and 1800.0 pass.
     */
    private void assertTotals(double due, double paid, double balance) throws Exception {
        assertEquals(due, Double.parseDouble(((JLabel) field(window, "amountdue")).getText()), 0.001);
        assertEquals(paid, Double.parseDouble(((JLabel) field(window, "amountpaid")).getText()), 0.001);
        assertEquals(balance, Double.parseDouble(((JLabel) field(window, "balance")).getText()), 0.001);
    }

    /**
     * Sets the text and presses the button from the test thread, so only searches that raise no
     * dialog may use it directly.
     */
    private void search(String textField, String text, String button) throws Exception {
        ((JTextField) field(window, textField)).setText(text);
        ((JButton) field(window, button)).doClick();
    }

    /**
     * Fires a synthetic single click on the event thread without waiting, because these labels may
     * open modal dialogs. Callers that need the handler's effect flush the queue or wait for a
     * window afterwards.
     */
    private void click(String label) throws Exception {
        JLabel l = field(window, label);
        later(() -> l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
    }

    @Test
    public void opensWithAllPurchasesAndTotals() throws Exception {
        assertEquals(4, table().getRowCount());
        assertEquals("Acme Supplies", table().getValueAt(0, 1));
        // Row 0 is P1 of vendor V1, and the totals cover all four purchases.
        assertTotals(1800, 450, 1350);
    }

    @Test
    public void searchesByInvoice() throws Exception {
        search("invoice", "INV1", "jButton5");
        assertEquals(1, table().getRowCount());
        assertTotals(1000, 400, 600);
    }

    @Test
    public void searchesByPurchaseIdWithItsDueAndPayments() throws Exception {
        search("purchaseid", "P1", "jButton1");
        assertEquals("P1", table().getValueAt(0, 0));
        assertTotals(1000, 400, 600);
        search("purchaseid", "P3", "jButton1");
        // P3 has nothing paid, so its balance equals the 700 due.
        assertTotals(700, 0, 700);
    }

    @Test
    public void searchFindingNothingEmptiesTableAndShowsZeroSums() throws Exception {
        // The empty result raises a dialog, so the search runs on the event thread. After the
        // dialog is answered, the empty invokeAndWait lets the rest of the handler finish before
        // the table is read.
        later(() -> search("invoice", "NONE", "jButton5"));
        answerDialog(null);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(0, table().getRowCount());
        assertTotals(0, 0, 0);
    }

    @Test
    public void searchesByVendorExactAndByPrefix() throws Exception {
        search("vendor", "Acme Supplies", "jButton4");
        assertEquals(2, table().getRowCount());
        // Only V1's P1 and P4 match the full name: due 1000+50, paid 400, balance 600+50.
        assertTotals(1050, 400, 650);
        JTextField vendor = field(window, "vendor");
        vendor.setText("Acme");
        // The prefix search runs on key release, so the listeners receive a release event directly
        // instead of typed keys.
        for (KeyListener l : vendor.getKeyListeners()) {
            l.keyReleased(new KeyEvent(vendor, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_E, 'e'));
        }
        assertEquals(3, table().getRowCount());
        // The prefix also takes in V2's P2: due 1050+50 = 1100, paid 400+50 = 450. The balance
        // stays 650 because P2 owes nothing.
        assertTotals(1100, 450, 650);
    }

    @Test
    public void searchesByDateAndDateRange() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
        ((JDateChooser) field(window, "jDateChooser1")).setDate(f.parse("03/14/2026"));
        ((JButton) field(window, "jButton2")).doClick();
        assertEquals(1, table().getRowCount());
        // A single date matches only P1.
        assertTotals(1000, 400, 600);
        ((JDateChooser) field(window, "jDateChooser2")).setDate(f.parse("03/14/2026"));
        ((JDateChooser) field(window, "jDateChooser3")).setDate(f.parse("03/16/2026"));
        ((JButton) field(window, "jButton3")).doClick();
        assertEquals(2, table().getRowCount());
        // The range covers the purchase dates of P1 and P2 only: due 1000+50, paid 400+50, balance
        // 600+0.
        assertTotals(1050, 450, 600);
    }

    @Test
    public void refreshShowsAllPurchasesAgain() throws Exception {
        search("purchaseid", "P1", "jButton1");
        click("refresh");
        // This runs after the queued click, so the refresh has finished, and has cleared the
        // purchase id field, before the checks.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(4, table().getRowCount());
        assertEquals("", ((JTextField) field(window, "purchaseid")).getText());
        assertTotals(1800, 450, 1350);
    }

    @Test
    public void printsReportWithWatermarkAndFooter() throws Exception {
        File report = new File("report.pdf");
        report.delete();
        click("printReport");
        // The report counts as finished once report.pdf exists and no Temp.pdf is left in the
        // working directory.
        waitFor(() -> report.exists() && !new File("Temp.pdf").exists());
        String text = pdfText("report.pdf");
        assertTrue(text.contains("Acme Supplies"));
        assertTrue(text.contains("Page 1"));
        PdfReader reader = new PdfReader("report.pdf");
        PdfDictionary images = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // The first page's resources must hold exactly two XObjects.
        assertEquals(2, images.size());
        reader.close();
    }

    @Test
    public void exportsTableAsTabSeparatedText() throws Exception {
        // The export writes to this fixed path, so the folder is created and any earlier file is
        // removed first.
        File file = new File("C:/DatabaseReports/TransactionReport.xls");
        file.getParentFile().mkdirs();
        file.delete();
        click("eportToExcel");
        // The export ends with a dialog, and the file is read only after that dialog has been
        // dismissed.
        answerDialog(null);
        List<String> lines = Files.readAllLines(file.toPath());
        // One header line plus one line per purchase.
        assertEquals(5, lines.size());
        assertTrue(lines.get(0).startsWith("Purchase ID\tVendor\tItem Name\t"));
        assertTrue(lines.get(1).startsWith("P1\tAcme Supplies\tLaptop\t2\t"));
    }

    @Test
    public void opensLedgerOfVendorAndOfInvoice() throws Exception {
        // Each case gives the navigation button, the expected ledger label and the expected row
        // count. All of V1's invoices give purchases P1 and P4 plus the INV1 payment, which is
        // three rows. INV1 alone gives its purchase and its payment, which is two rows.
        String[][] cases = {{"allledger", "All", "3"}, {"singleledger", "Invoice", "2"}};
        for (String[] c : cases) {
            // Row 0 is P1, so each ledger opens for vendor V1 and invoice INV1.
            table().setRowSelectionInterval(0, 0);
            click("ledgerOpen");
            Object dialog = showing(PurchaseAnalysis.ledgerNavigation1.class);
            later(() -> ((JButton) field(dialog, c[0])).doClick());
            CreditVendorLeger ledger = showing(CreditVendorLeger.class);
            assertEquals("Acme Supplies", ledger.jLabel2.getText());
            assertEquals(c[1], ledger.itemcount.getText());
            assertEquals(Integer.parseInt(c[2]), ledger.spreadsheet.getRowCount());
            assertEquals("INV1", ledger.spreadsheet.getValueAt(0, 1));
            // Disposing before the next case stops showing from returning this ledger instead of
            // the new one.
            ledger.dispose();
        }
    }

    @Test
    public void opensPaymentHistory() throws Exception {
        click("jLabel4");
        PaymentHistory history = showing(PaymentHistory.class);
        // One row per payment row.
        assertEquals(2, history.spreadsheet.getRowCount());
        assertEquals("Acme Supplies", history.spreadsheet.getValueAt(0, 1));
    }

    @Test
    public void purchaseDetailUsesPurchaseHistoryPaidAndBalance() throws Exception {
        ((JTextField) field(window, "purchaseid")).setText("P2");
        // P2's purchase row holds 50 due, 50 paid and 0 balance.
        window.PopulatePurchaseDetail();
        assertTotals(50, 50, 0);
    }

    @Test
    public void printsTableWithPageNumberFooter() throws Exception {
        MessageFormat[] used = new MessageFormat[2];
        // Stands in for the real print, which would open a print dialog, and only records the
        // header and footer formats it is given.
        JTable printer = new JTable() {
            @Override
            public boolean print(PrintMode mode, MessageFormat header, MessageFormat footer) {
                used[0] = header;
                used[1] = footer;
                return true;
            }
        };
        // spreadsheet is private, so reflection swaps the recording table into the window.
        java.lang.reflect.Field f = PurchaseAnalysis.class.getDeclaredField("spreadsheet");
        f.setAccessible(true);
        f.set(window, printer);
        // toPrint asks for the header in an input dialog and then shows a second dialog, so it
        // runs on its own thread while this one answers both.
        new Thread(window::toPrint).start();
        answerDialog("Purchases");
        answerDialog(null);
        // The header has no page placeholder, while the footer puts the page argument after Page.
        assertEquals("Purchases", used[0].format(new Object[] {2}));
        assertEquals("Page 2", used[1].format(new Object[] {2}));
    }
}
