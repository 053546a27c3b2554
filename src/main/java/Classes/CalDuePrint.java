/*
 * Builds an A4 PDF report of assets by calibration due date from two Swing tables, saves it in a
 * shared folder on a server, and then opens it with the desktop's default viewer. The constructor
 * reads the server name from serverName.txt and sets up the company session, and both
 * writeJTable2PDF and openReport use that name to build the same network path. writeJTable2PDF
 * builds every table first and adds them to the document only at the end, in order: a header
 * block, a "By Location" caption with the first grid, and an "In Store" caption with the second
 * grid.
 */
package Classes;

import cashier.property.InvoicePDF;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import core.CompSession;

import java.awt.Desktop;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.Scanner;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;

public class CalDuePrint {

    /**
     * Times Roman presets held statically so every instance shares them. The report uses 10 normal
     * for data cells and dates, 8 italic for spacer lines, 12 bold for headings and 14 bold for
     * the company name.
     */
    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 6, Font.BOLD, BaseColor.DARK_GRAY);
    private static Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD, BaseColor.BLACK);
    private static Font basicFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);
    private static Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.BLACK);
    private static Font italic8 = new Font(Font.FontFamily.TIMES_ROMAN, 8, Font.ITALIC, BaseColor.BLACK);
    private static Font norm10 = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL, BaseColor.BLACK);
    private static Font bold12 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLACK);
    private static Font norm12 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.BLACK);
    private static Font bold14 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);
    private static Font norm14 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, BaseColor.BLACK);
    public Vector name = new Vector();
    public Vector quant = new Vector();
    public Vector desc = new Vector();
    public Vector amt_sold = new Vector();
    public Vector amt = new Vector();
    public Vector bal = new Vector();
    public Vector trans_id = new Vector();
    public Vector total_amt = new Vector();
    public String SELECTED_DATE = "8/1/2013 12:00:00 AM";
    private String pdfFileName;
    private String Department;
    private String Period;
    private String Heading;
    private String totalTransaction;
    private String totalAmount;
    private String Profit;
    private String Loss;
    private File file;
    /**
     * First whitespace-delimited token of serverName.txt, used as the host part of the report's
     * network path.
     */
    String getservername;
    /**
     * Grouped two-decimal pattern, so 1234.5 would format as "1,234.50".
     */
    DecimalFormat df1 = new DecimalFormat("###,##0.00");
    CompSession compSession;

    /**
     * Scanner.next keeps only the first token, so a file holding "srv1 backup" yields "srv1". If
     * the file is missing, the error is logged under InvoicePDF's logger and getservername stays
     * null.
     */
    public CalDuePrint() {
        pdfFileName = "test2";

        try {
            Scanner inFile = new Scanner(new java.io.FileReader("serverName.txt"));
            getservername = inFile.next();
            inFile.close();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(InvoicePDF.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Supplies the company name and the two address lines printed in the report header.
        compSession = new CompSession();

    }

    /**
     * Only source_table, LedgerPeriod, CustID and source_table1 are used; CustID also names the
     * output file, so reports for the same id overwrite each other. Returns false, and opens
     * nothing, when the report could not be written.
     */
    public boolean writeJTable2PDF(JTable source_table, String period, String trans_amt, String crd_amt, String balance, 
            String CustID, String LedgerPeriod, String CustName, JTable source_table1) {
        // Any exception thrown while building or writing the report lands in the outer catch,
        // which makes the method return false.
        try {
            Document document = new Document();
            document.setPageSize(new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight()));
            
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // Borderless two-column header. Cells fill left to right, so each pair of addCell
            // calls forms one row. The alignment set on the default cell applies only to cells
            // added after it, which is why it switches before every cell: left cells align left
            // and right cells align right.
            PdfPTable top = new PdfPTable(2);
            top.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            top.setWidthPercentage(100f);
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(""));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            top.addCell(new Paragraph(sdf.format(new java.util.Date()), norm10));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("" + compSession.getCompName() + "", bold14));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            // The document is not open yet, so its page counter is still 0 and this prints "Page
            // 1". The text is fixed when the cell is built, and the header table is added only
            // once, so it does not repeat on later pages.
            top.addCell(new Paragraph("Page " + (document.getPageNumber() + 1), norm10));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("" + compSession.getAddress() + " " + compSession.getAddress1() + "", norm10));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            top.addCell(new Paragraph("", norm10));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));

            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("Asset Report by Calibration Due Date", bold12));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));

            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            // The LedgerPeriod argument is printed as the preparation date.
            top.addCell(new Paragraph("Date Prepared: " + LedgerPeriod, italic8));

            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            
            // The writer must be bound before document.open. With server "srv1" and CustID "A12",
            // the file is \\srv1\Users\Public\Documents\InvexDoc\Ledger\A12.pdf. If that folder
            // cannot be reached, FileOutputStream throws and the method returns false.
            PdfWriter.getInstance(document, new FileOutputStream("\\\\" + getservername + "\\Users\\Public\\Documents\\InvexDoc\\Ledger\\" + CustID + ".pdf"));

            document.open();

            // Widths are relative, with a sum of 71, so Item Name gets 18/71, or about 25 percent,
            // of the page width.
            PdfPTable info_table = new PdfPTable(6);
            int[] sizes = {10, 10, 18, 15, 8, 10};
            info_table.setWidths(sizes);
            info_table.setWidthPercentage(100);

            info_table.addCell(new Paragraph("Asset No", bold12));
            info_table.addCell(new Paragraph("Model No", bold12));
            info_table.addCell(new Paragraph("Item Name", bold12));
            info_table.addCell(new Paragraph("Location", bold12));
            info_table.addCell(new Paragraph("Size", bold12));
            info_table.addCell(new Paragraph("Cal Due Date", bold12));
            
            // JTable.getRowCount and getValueAt work in view terms. The report therefore follows
            // the table's current sorting and filtering, and columns 0, 1, 2, 3, 6 and 8 are taken
            // by their displayed position.
            for (int i = 0; i < source_table.getRowCount(); i++) {
                
              
                // An empty (null) cell prints as an empty cell.
                info_table.addCell(new Paragraph(Objects.toString(source_table.getValueAt(i, 0), ""), norm10));
                info_table.addCell(new Paragraph(Objects.toString(source_table.getValueAt(i, 1), ""), norm10));
                info_table.addCell(new Paragraph(Objects.toString(source_table.getValueAt(i, 2), ""), norm10));
                info_table.addCell(new Paragraph(Objects.toString(source_table.getValueAt(i, 3), ""), norm10));
                info_table.addCell(new Paragraph(Objects.toString(source_table.getValueAt(i, 6), ""), norm10));
                info_table.addCell(new Paragraph(Objects.toString(source_table.getValueAt(i, 8), ""), norm10));
               
            }

            // Empty bold cells are appended after the data rows to leave blank space below the
            // grid.
            info_table.addCell(new Paragraph("", bold12));
            info_table.addCell(new Paragraph("", bold12));
            info_table.addCell(new Paragraph("", bold12));
            info_table.addCell(new Paragraph("", bold12));
            info_table.addCell(new Paragraph("", bold12));
            info_table.addCell(new Paragraph("", bold12));
            info_table.addCell(new Paragraph("", bold12));
            
            
            // Second grid for the in-store table, with the same widths. Its fourth heading is
            // Product, and it reads columns 0, 1, 2, 3, 5 and 7, because this source table lays
            // out its columns differently from the first.
            PdfPTable info_table1 = new PdfPTable(6);
            int[] sizes1 = {10, 10, 18, 15, 8, 10};
            info_table1.setWidths(sizes1);
            info_table1.setWidthPercentage(100);

            info_table1.addCell(new Paragraph("Asset No", bold12));
            info_table1.addCell(new Paragraph("Model No", bold12));
            info_table1.addCell(new Paragraph("Item Name", bold12));
            info_table1.addCell(new Paragraph("Product", bold12));
            info_table1.addCell(new Paragraph("Size", bold12));
            info_table1.addCell(new Paragraph("Cal Due Date", bold12));
            
            for (int i = 0; i < source_table1.getRowCount(); i++) {
                
              
                info_table1.addCell(new Paragraph(Objects.toString(source_table1.getValueAt(i, 0), ""), norm10));
                info_table1.addCell(new Paragraph(Objects.toString(source_table1.getValueAt(i, 1), ""), norm10));
                info_table1.addCell(new Paragraph(Objects.toString(source_table1.getValueAt(i, 2), ""), norm10));
                info_table1.addCell(new Paragraph(Objects.toString(source_table1.getValueAt(i, 3), ""), norm10));
                info_table1.addCell(new Paragraph(Objects.toString(source_table1.getValueAt(i, 5), ""), norm10));
                info_table1.addCell(new Paragraph(Objects.toString(source_table1.getValueAt(i, 7), ""), norm10));
               
            }

            info_table1.addCell(new Paragraph("", bold12));
            info_table1.addCell(new Paragraph("", bold12));
            info_table1.addCell(new Paragraph("", bold12));
            info_table1.addCell(new Paragraph("", bold12));
            info_table1.addCell(new Paragraph("", bold12));
            info_table1.addCell(new Paragraph("", bold12));
            info_table1.addCell(new Paragraph("", bold12));
            
            // These two-column tables serve only as section captions: 40 percent of the page
            // width, right aligned and borderless, with the caption in the left cell and an empty
            // right cell.
            PdfPTable summary = new PdfPTable(2);
            summary.setWidthPercentage(40);
            summary.setHorizontalAlignment(Element.ALIGN_RIGHT);
            summary.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            summary.addCell(new Paragraph("By Location", bold12));
            summary.addCell(new Paragraph("", bold12));
            
            PdfPTable summary1 = new PdfPTable(2);
            summary1.setWidthPercentage(40);
            summary1.setHorizontalAlignment(Element.ALIGN_RIGHT);
            summary1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            summary1.addCell(new Paragraph("In Store", bold12));
            summary1.addCell(new Paragraph("", bold12));
           

            // The order of these adds sets the order on the page. document.close then finishes and
            // flushes the file, and it must run before openReport so the viewer receives a
            // complete PDF.
            document.add(top);
            document.add(summary);
            document.add(info_table);
            document.add(summary1);
            document.add(info_table1);
            document.close();
            // A failure to launch the viewer is only printed. The method still returns true,
            // because by then the file has been written.
            try {
                //This controls what happens after report is created
                openReport(CustID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rebuilds the same path used when writing, so a change to the folder or file name must be
     * made in both places. Desktop.open hands the file to the system's default application and
     * throws if none is registered or the file is missing; writeJTable2PDF catches that.
     */
    private void openReport(String CustID) throws IOException {
        File report = new File("\\\\" + getservername + "\\Users\\Public\\Documents\\InvexDoc\\Ledger\\" + CustID + ".pdf");
        Desktop.getDesktop().open(report);
    }

    /**
     * Appends `number` single-space paragraphs as vertical padding. A zero or negative count adds
     * nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    public static void main(String[] args) {
    }
}
