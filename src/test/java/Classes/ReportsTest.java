/*
 * Checks three PDF table writers by feeding each a one-row table and reading back the text of the
 * file it writes. Cells holding skip, and null cells, sit in columns a report must leave out, so
 * the expected text lists only the kept cells in order. A one-column table must make the first two
 * writers return false.
 */
package Classes;

import static Classes.TestData.*;
import static org.junit.Assert.*;

import com.itextpdf.text.pdf.PdfReader;

import java.io.File;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class ReportsTest {

    /**
     * Folder where CalDuePrint and InventoryPrint1 write their file, named after the sixth
     * argument plus .pdf.
     */
    private static final String LEDGER = "\\\\localhost\\Users\\Public\\Documents\\InvexDoc\\Ledger\\";

    /**
     * One-row table whose columns carry the model's default names. Null values stay null cells.
     */
    private static JTable table(String... row) {
        DefaultTableModel model = new DefaultTableModel(0, row.length);
        model.addRow(row);
        return new JTable(model);
    }

    @Test
    public void calibrationDueReportHasCompanyAndBothTables() throws Exception {
        JTable due = table("A-001", "M-10", "Multimeter", "Lab 1", "skip4", "skip5", null, "skip7", "01/15/2027");
        JTable store = table("A-002", "M-20", "Calibrator", "Tools", "skip4", "Medium", "skip6", "03/10/2027");
        // Deleting the file first means the text read below comes from this run.
        new File(LEDGER + "CALDUE.pdf").delete();
        // The due table comes first and the store table last. The kept columns are 0 to 3 and 8
        // for the due row, and 0 to 3, 5 and 7 for the store row.
        assertTrue(new CalDuePrint().writeJTable2PDF(due, "", "", "", "", "CALDUE", "12/12/2026", "", store));
        String text = pdfText(LEDGER + "CALDUE.pdf");
        assertTrue(text.contains("Example Shop Ltd"));
        assertTrue(text.contains("1 Sample Road, Example Junction Sampletown, Exampleland"));
        assertTrue(text.contains("Page 1"));
        assertTrue(text.contains("A-001 M-10 Multimeter Lab 1 01/15/2027"));
        assertTrue(text.contains("A-002 M-20 Calibrator Tools Medium 03/10/2027"));
        assertFalse(text.contains("skip"));
        assertFalse(new CalDuePrint().writeJTable2PDF(table("A-003"), "", "", "", "", "CALBAD", "12/12/2026", "", store));
    }

    @Test
    public void locationReportHasItsColumns() throws Exception {
        // The kept columns are 0, 1, 2, 4 and 7.
        JTable assets = table("A-001", "ITM-1", "2", "skip3", "Lab 1", null, "skip6", "01/15/2027");
        new File(LEDGER + "LOC.pdf").delete();
        assertTrue(new InventoryPrint1().writeJTable2PDF(assets, "", "", "", "", "LOC", "12/12/2026", ""));
        String text = pdfText(LEDGER + "LOC.pdf");
        assertTrue(text.contains("Asset Report by Location"));
        assertTrue(text.contains("Page 1"));
        assertTrue(text.contains("A-001 ITM-1 2 Lab 1 01/15/2027"));
        assertFalse(text.contains("skip"));
        assertFalse(new InventoryPrint1().writeJTable2PDF(table("A-003"), "", "", "", "", "LOCBAD", "12/12/2026", ""));
    }

    @Test
    public void narrowTableGoesToPortraitWatermarkedPdf() throws Exception {
        new Java2PDF(table("INV9", null, "120.00"), "narrow", "Stores", "2026", "Invoices").writeJTable2PDF();
        String text = pdfText("narrow.pdf");
        assertTrue(text.contains("Invoices"));
        assertTrue(text.contains("INV9 120.00"));
        PdfReader reader = new PdfReader("narrow.pdf");
        // A three-column table goes on a portrait page, whose width is smaller than its height.
        assertTrue(reader.getPageSize(1).getWidth() < reader.getPageSize(1).getHeight());
        reader.close();
        // No Temp.pdf may be left behind after writing.
        assertFalse(new File("Temp.pdf").exists());
        new File("narrow.pdf").delete();
    }
}
