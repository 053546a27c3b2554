/*
 * Builds an A4 asset report as a PDF from a Swing JTable, writes it to a share on a named server
 * and opens it in the desktop's default viewer. The constructor must run first: it reads the
 * server name from serverName.txt and creates the CompSession whose company name and address fill
 * the report header. writeJTable2PDF then builds a two-column header table and a six-column body
 * table from chosen source columns. It adds both tables to one document, closes it and opens the
 * file.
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

public class InventoryPrint1
{   private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 6,Font.BOLD,BaseColor.DARK_GRAY);
   private static Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,Font.BOLD, BaseColor.BLACK );
   private static Font basicFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,Font.BOLD, BaseColor.BLACK );
   private static Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,Font.NORMAL, BaseColor.BLACK );
   private static Font italic8 = new Font(Font.FontFamily.TIMES_ROMAN, 8, Font.ITALIC, BaseColor.BLACK );
   private static Font norm10 = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL, BaseColor.BLACK );
   private static Font bold12 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLACK );
   private static Font norm12 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.BLACK );
   private static Font bold14 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK );
   private static Font norm14 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, BaseColor.BLACK );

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
   String getservername;
   /**
    * Groups thousands and always shows two decimals, so 1234.5 formats as "1,234.50" and 0 as
    * "0.00".
    */
   DecimalFormat df1 = new DecimalFormat("###,##0.00");

   CompSession compSession;


   /**
    * Sets a default file name, then takes the first whitespace-delimited token of serverName.txt,
    * resolved against the working directory, as the server name.
    */
   public InventoryPrint1()
   {  this.pdfFileName = "test2";

          try
      {Scanner inFile = new Scanner(new FileReader("serverName.txt"));
          // An empty file makes next() throw NoSuchElementException, which the catch below does
          // not cover, so construction itself fails.
          getservername=inFile.next();
          inFile.close();
      }
	catch (FileNotFoundException ex) {
            // A missing file is only logged, here under the InvoicePDF logger name; getservername
            // stays null and the output path built later contains the text "null".
            Logger.getLogger(InvoicePDF.class.getName()).log(Level.SEVERE, null, ex);
        }

           // Created after the file read; writeJTable2PDF reads the company name and both address
           // parts from this session.
           compSession=new CompSession();

   }//end constructor



   /**
    * Only source_table, LedgerPeriod and CustID are used. The other parameters have no effect on
    * the output. Returns false, and opens nothing, when the report could not be written.
    */
   public  boolean writeJTable2PDF(JTable source_table,String period,String trans_amt,String crd_amt,String balance,String CustID,String LedgerPeriod,String CustName )
   { try{

           Document document = new Document();
           // A4 portrait, width smaller than height; the body column widths below are percentages
           // of this page width.
           document.setPageSize(new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight()));
           // Day-first format for the printing date shown at the top right of the header.
           SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");


           // Borderless two-column header, filled left to right, so the alignment set before each
           // addCell applies to that one cell: left for the first column, right for the second in
           // the first three rows, and left for every cell after that. It holds thirteen cells.
           PdfPTable top = new PdfPTable(2);
           top.getDefaultCell().setBorder(0);
           top.setWidthPercentage(100);
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
           top.addCell(new Paragraph(""));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
           top.addCell(new Paragraph(sdf.format(new Date()) , norm10));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
           top.addCell(new Paragraph(""+ compSession.getCompName()+"", bold14));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
           // Evaluated once while the table is built, before the document is opened, so this text
           // is fixed and does not change per page.
           top.addCell(new Paragraph("Page " + (document.getPageNumber() + 1) , norm10));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
           top.addCell(new Paragraph(""+ compSession.getAddress()+" "+ compSession.getAddress1()+"", norm10));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
           top.addCell(new Paragraph(""  , norm10));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
           top.addCell(new Paragraph(" " , italic8));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
           top.addCell(new Paragraph(" "  , italic8));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
           top.addCell(new Paragraph("Asset Report by Location", bold12));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
           top.addCell(new Paragraph(" ", italic8));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
           // The LedgerPeriod argument is printed exactly as passed, after the label.
           top.addCell(new Paragraph("Date Prepared: "+LedgerPeriod, italic8));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
           top.addCell(new Paragraph(" "));
           top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
           top.addCell(new Paragraph(" "));






         // The "\\\\" literal yields two backslashes, so this is a network path on the server read
         // in the constructor; the file is named after CustID and an existing file of that name is
         // overwritten. The writer must be bound before document.open().
         PdfWriter.getInstance(document, new FileOutputStream( "\\\\"+getservername+"\\Users\\Public\\Documents\\InvexDoc\\Ledger\\"+CustID+".pdf"));
         document.open();

/********************************VALUES************************************************/
        PdfPTable info_table = new PdfPTable(6);
        // Relative widths summing to 68, so "Asset No" gets 15/68, about 22 percent of the page
        // width, and "Qty" about 7 percent.
        int[] sizes = {15,20,5,12,8,8};
        info_table.setWidths(sizes);
        info_table.setWidthPercentage(100);


        info_table.addCell(new Paragraph("Asset No", bold12));
        info_table.addCell(new Paragraph("Item Code", bold12));
        info_table.addCell(new Paragraph("Qty", bold12));
        info_table.addCell(new Paragraph("Location", bold12));
        info_table.addCell(new Paragraph("Status", bold12));
        info_table.addCell(new Paragraph("Next Cal", bold12));
        // Twelve empty cells form two blank rows between the column titles and the data.
        info_table.addCell(new Paragraph("", bold12));
        info_table.addCell(new Paragraph("", bold12));
        info_table.addCell(new Paragraph("", bold12));
        info_table.addCell(new Paragraph("", bold12));
        info_table.addCell(new Paragraph("", bold12));
        info_table.addCell(new Paragraph("", bold12));
        info_table.addCell(new Paragraph("", bold12));
        info_table.addCell(new Paragraph("", bold12));
        info_table.addCell(new Paragraph("", bold12));
        info_table.addCell(new Paragraph("", bold12));
        info_table.addCell(new Paragraph("", bold12));
        info_table.addCell(new Paragraph("", bold12));




        // Copies columns 0, 1, 2, 4, 5 and 7 of the source table, in that order. The source must
        // have at least 8 columns. A null cell value prints as an empty cell.
        for( int i =0; i < source_table.getRowCount(); i++ )
        {
        info_table.addCell(new Paragraph( Objects.toString(source_table.getValueAt( i, 0 ), ""), norm10 ));
        info_table.addCell(new Paragraph( Objects.toString(source_table.getValueAt( i, 1 ), ""), norm10 ));
        info_table.addCell(new Paragraph( Objects.toString(source_table.getValueAt( i, 2 ), ""), norm10 ));
        info_table.addCell(new Paragraph( Objects.toString(source_table.getValueAt( i, 4 ), ""), norm10 ));
        info_table.addCell(new Paragraph( Objects.toString(source_table.getValueAt( i, 5 ), ""), norm10 ));
        info_table.addCell(new Paragraph( Objects.toString(source_table.getValueAt( i, 7 ), ""), norm10 ));
        }

                // Seven empty cells after the data: six fill one blank row and the seventh starts
                // another.
                info_table.addCell(new Paragraph("", bold12));
                info_table.addCell(new Paragraph("", bold12));

                info_table.addCell(new Paragraph("", bold12));
                info_table.addCell(new Paragraph("", bold12));

                info_table.addCell(new Paragraph("", bold12));
                info_table.addCell(new Paragraph("", bold12));

                info_table.addCell(new Paragraph("", bold12));

         // The order of add calls, not the order of construction, sets the order on the page, so
         // the header comes above the body.
         document.add(top);

        document.add(info_table);

        // Closing finishes and flushes the file; it has to happen before the viewer is asked to
        // open the same path.
        document.close();

          // Opening is guarded on its own, so the method still returns true once the file has been
          // written even if no viewer can be launched.
          try {
              openDocument("\\\\"+getservername+"\\Users\\Public\\Documents\\InvexDoc\\Ledger\\"+CustID+".pdf");
          } catch (Exception e)
          { e.printStackTrace(); }
          return true;

      }//end try

        catch(Exception e)
        {
              // Any failure while building or writing, such as an unreachable server path or a
              // source table with too few columns, is printed and reported to the caller as false.
              e.printStackTrace();
              return false;
         }//end catch

}//end method




/**
 * Uses the desktop's default application for the file type; this throws IOException when no
 * application is associated with it.
 */
private static void openDocument(String path) throws IOException {
    Desktop.getDesktop().open(new File(path));
  }

/**
 * Appends one single-space paragraph per count; zero or a negative count adds nothing.
 */
private static void addEmptyLine(Paragraph paragraph, int number) {
    for (int i = 0; i < number; i++) {
      paragraph.add(new Paragraph(" "));
    }
  }

  /**
   * Its body is empty, so running the class directly does nothing.
   */
  public static void main(String[] args) {


        }//end main

}//end class
