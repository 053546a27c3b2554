/*
 * A page event helper for iText PDFs registered on a PdfWriter. At the start of each page it adds
 * a gray five-column heading row (Qty, Model, Description, Unit Price, Amount) wrapped in a
 * full-width one-cell table. At the end of each page it draws a centered line of '=' characters
 * and a "Page N" label just below the bottom margin.
 */
package cashier.property;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class events extends PdfPageEventHelper {
    
    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 6,
            Font.BOLD,BaseColor.DARK_GRAY);

    private static Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
            Font.BOLD,BaseColor.BLACK);
    
    private static Font basicFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,
            Font.BOLD,BaseColor.BLACK);

    private static Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.NORMAL,BaseColor.BLACK);

    private static Font smallFont = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.NORMAL,BaseColor.BLACK);
    
    private static Font footerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
            Font.BOLD,BaseColor.BLACK);

    @Override
    public void onStartPage(PdfWriter writer, Document document) {
        try {
            PdfPTable quotationTable = new PdfPTable(5);
            quotationTable.setWidthPercentage(100);
            // Relative widths summing to 55, so Description gets 20/55 (about 36%) of the row and
            // Qty 5/55 (about 9%).
            int Width[] = {5, 10, 20, 10, 10};
            quotationTable.setWidths(Width);
            {
                PdfPCell quantity = new PdfPCell(new Paragraph("Qty", basicFont));
                quantity.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                quantity.setBackgroundColor(BaseColor.GRAY);
                
                PdfPCell item = new PdfPCell(new Paragraph("Model", basicFont));
                item.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                item.setBackgroundColor(BaseColor.GRAY);
                
                PdfPCell description = new PdfPCell(new Paragraph("Description", basicFont));
                description.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                description.setBackgroundColor(BaseColor.GRAY);
                
                PdfPCell unitPrice = new PdfPCell(new Paragraph("Unit Price", basicFont));
                unitPrice.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                unitPrice.setBackgroundColor(BaseColor.GRAY);
                
                PdfPCell extension = new PdfPCell(new Paragraph("Amount", basicFont));
                extension.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                extension.setBackgroundColor(BaseColor.GRAY);
                
                quotationTable.addCell(quantity);
                quotationTable.addCell(item);
                quotationTable.addCell(description);
                quotationTable.addCell(unitPrice);
                quotationTable.addCell(extension);
                
                PdfPTable outline = new PdfPTable(1);
                outline.setWidthPercentage(100);
                outline.addCell(quotationTable);
                // Adding inside onStartPage places the heading above any body content on the new
                // page.
                document.add(outline);
            }    
        } catch (Exception e) {
            // Errors are only printed, so a failed heading does not stop the document.
            e.printStackTrace();
        }
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        try {
            
            PdfContentByte cb = writer.getDirectContent();
            Paragraph footerParagraph = new Paragraph("", footerFont);
            String line = "";
            // One '=' per point of page width, so an A4 page of 595 points gives 595 characters.
            // In 18-point bold that line is far wider than the page, and showTextAligned does not
            // wrap it.
            for (int i = 0; i < document.getPageSize().getWidth(); i++) {
                line = line + "=";
            }
            footerParagraph.add(line);
            // Centered horizontally, 10 points below the bottom margin; the page label sits 10
            // points lower.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    footerParagraph, document.getPageSize().getWidth() / 2, document.bottom() -10, 0);
            // getPageNumber gives the page being finished, so the third page shows "Page 3".
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase("Page" + String.format(" %d", writer.getPageNumber())),
                    document.getPageSize().getWidth() / 2, document.bottom() - 20, 0);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
