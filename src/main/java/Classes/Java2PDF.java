/*
 * Turns any Swing JTable into a watermarked PDF report and shows it through the desktop. The
 * constructor only stores the table and the labels. writeJTable2PDF builds a logo and address
 * block, a date, department and period block, a centred heading and a grid of the table's headers
 * and cells, and writes them to Temp.pdf in the working directory. It then stamps a centred
 * watermark image under each page into pdfFileName.pdf, deletes the temporary file and opens the
 * result. run() calls writeJTable2PDF so the export can be handed to a Thread.
 */
package Classes;

import cashier.property.events;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.Objects;

import javax.swing.JTable;

public class Java2PDF implements Runnable
{   private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 6,Font.BOLD,BaseColor.DARK_GRAY);
   private static Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,Font.BOLD, BaseColor.BLACK );
   private static Font basicFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,Font.BOLD, BaseColor.BLACK );
   private static Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,Font.NORMAL, BaseColor.BLACK );
   private static Font smallFont = new Font(Font.FontFamily.TIMES_ROMAN, 10,Font.NORMAL, BaseColor.BLACK );
   private JTable table;
   private String pdfFileName;
   private String Department;
   private String Period;
   private String Heading;
   private File file;

   /**
    * Stores references only and checks nothing; pdfFileName is given without the ".pdf" extension
    * and resolves against the working directory.
    */
   public Java2PDF(JTable table, String pdfFileName, String Department, String Period, String Heading)
   {  this.table = table;
      this.pdfFileName = pdfFileName;
      this.Department = Department;
      this.Period = Period;
      this.Heading = Heading;
   }

   public void writeJTable2PDF()
   { try{
           //**************************************************************************HANDLING LOGO/CONTENT****************************************************************************************************************//
//***************************************LOGO**********************************************//
           PdfPTable logoContent = new PdfPTable(2);
           logoContent.getDefaultCell().setBorder(0);

           PdfPTable logoTable = new PdfPTable(1);
           // The fixed height of 10 points applies to the default cell used when the logo image is
           // added next.
           logoTable.getDefaultCell().setFixedHeight(10);
           logoTable.getDefaultCell().setBorder(0);
           // Loaded relative to the working directory; a missing image throws and ends the whole
           // export in the catch.
           Image image = Image.getInstance("images/CompMech2.png");
           logoTable.addCell(image);

//************************************ADDRESS**********************************************//
           PdfPTable addressTable = new PdfPTable(1);
           addressTable.getDefaultCell().setBorder(0);
           // Right alignment keeps the address lines against the right margin beside the logo.
           addressTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
           addressTable.addCell(new Paragraph("1 Sample Road, Example Junction, Sampletown", catFont));
           addressTable.addCell(new Paragraph("2 Demo Road, Example Round-about, Sampletown", catFont));
           addressTable.addCell(new Paragraph("3 Placeholder Road, Example Junction, Sampletown", catFont));
           addressTable.addCell(new Paragraph("Example State, Exampleland.", catFont));
           addressTable.addCell(new Paragraph("Tel: 00000000000,00000000000", catFont));
           addressTable.addCell(new Paragraph("www.company.example", catFont));
           // Two blank lines leave space below the address block.
           addressTable.addCell(new Paragraph(" ", catFont));
           addressTable.addCell(new Paragraph(" ", catFont));

//*************************HANDLING  LOGO AND ADDRESS TABLE************************************//
           logoContent.addCell(logoTable);
           logoContent.addCell(addressTable);
           logoContent.setWidthPercentage(100);

Date current = new Date();
// MEDIUM style in the default locale, so the wording of the date depends on the machine's locale
// settings.
DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
String today = df.format(current);


           // Label and value pairs in a borderless table at 40 percent of the width, kept at the
           // left; a top padding of -1 point tightens the rows.
           PdfPTable details = new PdfPTable(2);
           details.setWidthPercentage(40);
           details.setHorizontalAlignment(Element.ALIGN_LEFT);
           details.getDefaultCell().setPaddingTop(-1);
           details.getDefaultCell().setBorder(0);

           Paragraph date = new Paragraph("Date: ",basicFont);
           Phrase dept = new Phrase("Department: ",basicFont);

           Phrase period = new Phrase("Period: ",basicFont);
           details.addCell(date);
           // A String cell takes the default cell's font, so the values print in plain text beside
           // the bold labels.
           details.addCell(today);
           details.addCell(dept);
           details.addCell(Department);
           details.addCell(period);
           details.addCell(Period);
           details.addCell(new Paragraph(" "));
           details.addCell(new Paragraph(" "));

           // One PDF column per JTable column, all of equal width by default.
           PdfPTable pdfTable = new PdfPTable(table.getColumnCount());
           pdfTable.setHorizontalAlignment(Element.ALIGN_CENTER);
           pdfTable.setWidthPercentage(100);

           // Reused template cells: addCell copies a PdfPCell, so setting a new phrase afterwards
           // leaves the cells already added unchanged.
           PdfPCell columns = new PdfPCell();
           columns.setBackgroundColor(BaseColor.GRAY);
           columns.setHorizontalAlignment(Element.ALIGN_CENTER);
           PdfPCell rows = new PdfPCell();

           // A centred borderless heading followed by a blank cell that separates it from the
           // grid.
           PdfPTable headingTable = new PdfPTable(1);
           headingTable.setWidthPercentage(100);

           PdfPCell headingCell = new PdfPCell(new Phrase(Heading,headerFont));
           headingCell.setHorizontalAlignment(Element.ALIGN_CENTER);
           headingCell.setBorder(0);
           PdfPCell blank1 = new PdfPCell(new Paragraph(" "));
           blank1.setBorder(0);
           headingTable.addCell(headingCell);
           headingTable.addCell(blank1);

           Document document;
           // Compares the JTable's preferred width in pixels with the A4 width in points (about
           // 595). A 480-wide table gives portrait with 12-point text; a 900-wide table gives
           // landscape A4, width and height swapped, with 10-point text.
           if(table.getPreferredSize().getWidth() < PageSize.A4.getWidth())
           {  document = new Document();
              document.setPageSize(new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight()));
              for(int i = 0; i < table.getColumnCount(); i++)
              {
                  // Headers come from the column model in view order, matching the view indices
                  // used by getValueAt below; a null header value throws on toString and ends the
                  // export.
                  columns.setPhrase(new Phrase(table.getColumnModel().getColumn(i).getHeaderValue().toString(),normalFont));
                  pdfTable.addCell(columns);
              }
              for(int i = 0; i < table.getRowCount(); i++)
              {
                  for(int x = 0; x < table.getColumnCount(); x++)
                  {
                      // A null cell value prints as an empty cell.
                      rows.setPhrase(new Phrase(Objects.toString(table.getValueAt(i, x), ""), normalFont));
                      pdfTable.addCell(rows);
                  }
              }
          }//end if
          else
           {
             document = new Document();
             document.setPageSize(new Rectangle(PageSize.A4.getHeight(), PageSize.A4.getWidth()));
             for(int i = 0; i < table.getColumnCount(); i++)
             {
                  columns.setPhrase(new Phrase(table.getColumnModel().getColumn(i).getHeaderValue().toString(),smallFont));
                  pdfTable.addCell(columns);
             }//end for
             for(int i = 0; i < table.getRowCount(); i++)
             {
                 for(int x = 0; x < table.getColumnCount(); x++)
                 {
                     rows.setPhrase(new Phrase(Objects.toString(table.getValueAt(i, x), ""), smallFont));
                     pdfTable.addCell(rows);
                 }//end for
             }//end for
          }//end else

           // Written first to a fixed temporary file, because PdfStamper needs a finished PDF to
           // read back.
           PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream("Temp.pdf"));
           document.open();
           // Registered right after opening, so it is in place before any page is completed.
           writer.setPageEvent(new events());
           document.add(logoContent);
           document.add(details);
           document.add(headingTable);
           document.add(pdfTable);
           document.close();

           //************************************************WATERMARKING*************************************************************//
           file = new File("Temp.pdf");
           // iText numbers pages from 1, so the loop below increments i before using it and visits
           // pages 1 to number_of_pages.
           PdfReader Read_PDF_To_Watermark = new PdfReader(file.getAbsolutePath());
           int number_of_pages = Read_PDF_To_Watermark.getNumberOfPages();
           PdfStamper stamp = new PdfStamper(Read_PDF_To_Watermark, new FileOutputStream(pdfFileName+".pdf"));
           int i = 0;
           PdfContentByte add_watermark;
           Image watermark_image = Image.getInstance("images/watermark.png");
           float x, y;

           while(i < number_of_pages)
           {  i++;
              // Centres the image: on a 595-point-wide page a 200-point image gives x = 395 and a
              // left edge at 197.5. Taking the size with rotation keeps the centring right on
              // landscape pages.
              x = (Read_PDF_To_Watermark.getPageSizeWithRotation(i).getWidth() - watermark_image.getWidth());
              y = (Read_PDF_To_Watermark.getPageSizeWithRotation(i).getHeight() - watermark_image.getHeight());
              watermark_image.setAbsolutePosition(x/2, y/2);
              // Under-content is drawn beneath the page's existing text, so the table stays
              // readable over the watermark.
              add_watermark = stamp.getUnderContent(i);
              add_watermark.addImage(watermark_image);
           }
           // Closing writes the final file; the temporary file is deleted only afterwards, and the
           // boolean result of delete is not checked.
           stamp.close();
           file.delete();
           // The file's absolute URI, so names with spaces or drive letters open too.
           java.awt.Desktop.getDesktop().browse(new File(pdfFileName+ ".pdf").toURI());
           }
           catch(Exception e){e.printStackTrace();}
   }

   /**
    * Runs the export for a Thread; failures are printed and never rethrown, so the caller receives
    * no signal of them.
    */
   @Override
   public void run()
   {  try{writeJTable2PDF();
          }
       catch(Exception e){e.printStackTrace();}
   }
}
