/*
 * Records an installment payment for a student. It loads a Student_Activity row into static
 * fields, updates that row's paid total and balance under a new transaction ID, inserts a matching
 * TransTable row, then writes a PDF receipt to C:\reciepts and opens it.
 * loadStudentTransactionInfo must run before updateTransactionInfo, because the update reads
 * customer_id, transaction_id, amount_due and amount_paid from the fields the load filled. Every
 * query method reuses the instance fields access, connect, statement and result, so each call
 * replaces what the previous one left there. generateBarcode works apart from this flow and draws
 * a code into a JPEG in the same folder.
 */
package cashier.property;

import Classes.Cashier;
import Classes.Connect;

import com.itextpdf.text.Anchor;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.Section;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

/**
 * Transaction data lives in static fields, so every instance reads and overwrites the same loaded
 * transaction.
 */
public class StudentUpdate {

    private LoginSession staffSession;

    public StudentUpdate() {
        staffSession = new LoginSession();
    }
    /**
     * These static values are shared across instances; the getters below return whatever the last
     * load or update left here.
     */
    private static String customer_id = "";
    private static String transaction_id = "";
    private static String course_id = "";
    private static String course_1 = "";
    private static String course_2 = "";
    private static String computer_knowledge = "";
    private static String specify = "";
    private static String payment_type = "";
    private static String payment_method = "";
    /**
     * After an update, balance always equals amount_due minus amount_paid; after a load, all three
     * come straight from columns 10 to 12.
     */
    private static double amount_due = 0.00;
    private static double amount_paid = 0.00;
    private static double balance = 0.00;
    private static String start_date = "";
    private static String end_date = "";
    private static String status = "";
    /**
     * The default applies only until a load copies column 17 over it; column 16 is never read.
     */
    private static String purpose = "Learning";
    private static String department = "";
    private static String customer_name = "";
    private static String registration_date = "";
    private static String branch = "";
    /**
     * Written as Trans_Type on every TransTable row this class inserts.
     */
    private static String transaction_type = "Study";
    private static String terms = "";
    /**
     * Holds only the latest installment so the receipt can print it beside the running total.
     */
    private static double new_installment = 0.00;
    private static String customer_address = "";
    /**
     * Every query method reassigns these shared handles, so a helper call replaces the caller's
     * connection, statement and result.
     */
    private Connection connect;
    private PreparedStatement statement;
    private PreparedStatement activity_statement;
    private PreparedStatement transaction_statement;
    private ResultSet result;
    private Connect access;

    public String getCustomerID() {
        return customer_id;
    }

    public String getDepartment() {
        return department;
    }

    public double getAmountDue() {
        return amount_due;
    }

    public double getAmountPaid() {
        return amount_paid;
    }

    public double getBalance() {
        return balance;
    }

    public String getRegistrationDate() {
        return registration_date;
    }

    public String getPaymentType() {
        return payment_type;
    }

    public String getPaymentMethod() {
        return payment_method;
    }

    public String getCustomerName() {
        return customer_name;
    }
    /**
     * SysDate is fixed when the object is built, so every TransTable row this instance writes
     * carries that construction date in MM/dd/yyyy form.
     */
    SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd/yyyy");
    Date now = new Date();
    String SysDate = sdfDate.format(now);

    /**
     * Returns columns 2 and 3 of the matching Customers row joined by a space, or "" when there is
     * no row or the query fails. As side effects it sets the static branch (column 24) and
     * customer_address (column 9). It closes result and statement but leaves connect open.
     */
    private String getCustomerNameByID(String id) {
        String stmt = "select * from Customers where Cust_ID=?";
        // This local shadows the static customer_name, which changes only when a caller assigns
        // the return value.
        String customer_name = "";

        try {



            access = new Connect();
            connect = access.getConnection();
            statement = connect.prepareStatement(stmt);
            statement.setString(1, id);
            result = statement.executeQuery();

            // Only the first matching customer row is read.
            if (result.next()) {

                customer_name = result.getString(2) + " " + result.getString(3);

                branch = result.getString(24);

                customer_address = result.getString(9);

            }

            result.close();

            statement.close();

        } catch (Exception e) {

            e.printStackTrace();

        }

        return customer_name;
    }

    /**
     * Fills the static fields from the Student_Activity row matching both the transaction ID and
     * the branch. If several rows match, the last row's values remain. If none match, the fields
     * keep their earlier values, and the name lookup runs with the old customer_id.
     */
    public void loadStudentTransactionInfo(String transaction_id, String MyBranch) {

        String stmt = "select * from Student_Activity where Trans_ID=? and Branch=?";

        try {

            access = new Connect();
            connect = access.getConnection();
            statement = connect.prepareStatement(stmt);
            statement.setString(1, transaction_id);
            statement.setString(2, MyBranch);
            result = statement.executeQuery();

            while (result.next()) {

                customer_id = result.getString(1);
                // The class name is needed here because the parameter transaction_id shadows the
                // static field.
                StudentUpdate.transaction_id = result.getString(2);
                course_id = result.getString(3);
                course_1 = result.getString(4);
                course_2 = result.getString(5);
                computer_knowledge = result.getString(6);
                specify = result.getString(7);
                payment_type = result.getString(8);
                payment_method = result.getString(9);
                amount_due = result.getDouble(10);
                amount_paid = result.getDouble(11);
                balance = result.getDouble(12);
                start_date = result.getString(13);
                end_date = result.getString(14);
                status = result.getString(15);
                purpose = result.getString(17);
                department = result.getString(18);
                registration_date = result.getString(19);

            }

            // Besides the name, this call also sets branch and customer_address, which the receipt
            // prints. It opens its own connection into the shared fields, so this one is closed first.
            connect.close();
            customer_name = getCustomerNameByID(customer_id);

            statement.close();
            result.close();
            connect.close();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Stored so the receipt file name and the printed Transaction ID both use the new ID.
     */
    String NewTransID="";
    /**
     * Returns true only when the activity update matched a row and the TransTable insert ran
     * without error. On any failure it shows an error dialog and returns false. amount_paid and
     * balance are changed before the database call, so after a failure the static totals already
     * include the installment.
     */
    public boolean updateTransactionInfo(String new_trans_id, double new_installment, String Branch) {

        // The update matches the customer's loaded Trans_ID, so the customer's other activity rows
        // keep their own Trans_ID, totals and status.
        String stmt1 = "update Student_Activity set Trans_ID=?, Amount_Paid=?, Balance=?,Status=? where Cust_ID=? and Trans_ID=?";
        // The column order here fixes the meaning of parameter indexes 1 to 13 set below.
        String stmt2 = "insert into TransTable (Cust_ID,Department,Trans_ID,Trans_Type,Trans_Date,Course,Payment_Type,Payment_Method,Amount_Due,Amount_Paid,Balance,Installment,Branch) values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
        boolean activity_status = false, total_status = false;
        // Set before the try so the receipt uses this ID even though transaction_id is replaced
        // later.
        NewTransID=new_trans_id;

            try {

                // The parameter has the same name as the static field, so the class prefix is
                // needed to store it for the receipt.
                StudentUpdate.new_installment = new_installment;
                // The installment is added to the stored running total, and the balance is derived
                // again from that total. Example: due 1000, paid 400 and installment 250 give paid
                // 650 and balance 350. A second call without reloading adds the installment again to
                // the same row, now found by its new Trans_ID.
                amount_paid += new_installment;
                balance = amount_due - amount_paid;

                access = new Connect();
                connect = access.getConnection();
                activity_statement = connect.prepareStatement(stmt1);

                activity_statement.setString(1, new_trans_id);
                activity_statement.setDouble(2, amount_paid);
                activity_statement.setDouble(3, balance);
                activity_statement.setString(4, "Active");
                activity_statement.setString(5, customer_id);
                activity_statement.setString(6, transaction_id);

                // A count of zero means no row for this customer under the loaded Trans_ID.
                // Throwing sends control to the catch, so no TransTable row is inserted and no
                // receipt is made.
                int updatedRows = activity_statement.executeUpdate();
                if (updatedRows > 0) {
                    System.out.println("Student Information updated!");
                    // Later updates then match the row now stored under the new ID.
                    transaction_id = new_trans_id;
                } else {
                    System.out.println("Student Information not updated!");
                    throw new SQLException("No Student_Activity row for " + customer_id + " and " + transaction_id);
                }

                activity_status = true;

                transaction_statement = connect.prepareStatement(stmt2);
                transaction_statement.setString(1, customer_id);
                // Department is written as a fixed literal, not the loaded department field.
                transaction_statement.setString(2, "AITT");
                transaction_statement.setString(3, new_trans_id);
                transaction_statement.setString(4, transaction_type);
                transaction_statement.setString(5, SysDate);
                transaction_statement.setString(6, course_id);
                transaction_statement.setString(7, payment_type);
                transaction_statement.setString(8, payment_method);
                transaction_statement.setDouble(9, amount_due);
                transaction_statement.setDouble(10, amount_paid);
                transaction_statement.setDouble(11, balance);
                // Installment gets only this payment, while Amount_Paid (index 10) carries the
                // running total.
                transaction_statement.setDouble(12, new_installment);
                // The branch comes from the parameter, not from the branch field set by
                // getCustomerNameByID.
                transaction_statement.setString(13, Branch);
                transaction_statement.executeUpdate();

                System.out.println("Main transaction information inserted to database");

                activity_statement.close();
                transaction_statement.close();
                connect.close();
                // This reload also refreshes branch and customer_address before the receipt is
                // drawn.
                customer_name = getCustomerNameByID(customer_id);

                // These fields were last set by getCustomerNameByID above, which already closed
                // statement and result and leaves its connection to be closed here. Closing an
                // already closed JDBC statement or result set has no effect.
                statement.close();
                result.close();
                connect.close();

                // activity_status is set only after the row-count check passes, so reaching this
                // point means both statements ran.
                if (activity_status) {
                    total_status = true;
                }

            } catch (Exception e) {
                total_status = false;
                e.printStackTrace();
                // A new Cashier instance serves as the dialog's parent.
                JOptionPane.showMessageDialog(new Cashier(), "Update not successful\nError occured!", "Update error", JOptionPane.ERROR_MESSAGE);
            }

        // A receipt is built only when both database writes succeeded.
        if (total_status) {
            printTransactionInfo();
        }

        return total_status;
    }

    /**
     * Returns true when any TransTable row has the given ID. It returns false when no row exists
     * or when the query throws, and in the second case it also prints an error message.
     */
    private boolean transactionExists(String old_transaction_id) {

        String stmt = "select * from TransTable where Trans_ID=?";
        boolean exists = false;

        try {

            access = new Connect();
            connect = access.getConnection();
            statement = connect.prepareStatement(stmt);
            statement.setString(1, old_transaction_id);
            result = statement.executeQuery();

            if (result.next()) {

                exists = true;

            } else {

                exists = false;

            }

            result.close();
            statement.close();

        } catch (Exception e) {

            System.err.println("Unable to check for existing transaction!");

            e.printStackTrace();

        }

        return exists;
    }

    /**
     * Writes the receipt to C:\reciepts\<NewTransID>.pdf, replacing any file with the same ID,
     * then opens it with the desktop's default viewer. Errors are printed and not rethrown, so the
     * update still reports success if the receipt fails.
     */
    private void printTransactionInfo() {
        try {

            FILE = "C:\\reciepts\\" + NewTransID + ".pdf";
            // mkdir creates only the last folder level and returns false if the folder already
            // exists; its result is not checked.
            dir.mkdir();

            // A4 page with 50-point margins on every side.
            Document document = new Document(PageSize.A4, 50, 50, 50, 50);
            // The writer must be bound to the document before open() is called, or nothing is
            // written to the file.
            PdfWriter.getInstance(document, new FileOutputStream(FILE));
            document.open();
            addMetaData(document);
            addContent(document);
            document.close();

            System.out.println("Receipt created!");

            System.out.println("Opening receipt");

            // This throws when desktop actions are unsupported; the catch below handles it after
            // the PDF already exists.
            Desktop.getDesktop().open(new File(FILE));

            System.out.println("Done!");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    File dir = new File("C:\\reciepts\\");
    /**
     * Static and reassigned on each print, so it always names the latest receipt path.
     */
    private static String FILE;
    /**
     * Used at 6 points for the address lines and the table headings.
     */
    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 6,
            Font.BOLD);
    private static Font redFont = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.NORMAL, BaseColor.RED);
    private static Font blueFont = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.BOLD, BaseColor.BLUE);
    private static Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.BOLD);

    private static void addMetaData(Document document) {
        document.addTitle("NORTHWIND RECIEPT");
        document.addSubject("For Goods Verification");
        document.addKeywords("Java, PDF, iText");
        document.addAuthor("Sample Systems");
        document.addCreator("Activity");
    }

    /**
     * Builds one chapter numbered 1 holding a single section. The section gets a blank line and
     * then two calls to createTable, so each PDF holds two identical copies of the receipt. The
     * chapter is added to the document only after it is fully built.
     */
    private void addContent(Document document) throws DocumentException,
            MalformedURLException, IOException {


        // Adding Chapters
        Anchor anchor = new Anchor(0);
        anchor.setName("NORTHWIND");

        // Second parameter is the number of the chapter
        Chapter catPart = new Chapter("", 1);

        Section subCatPart = catPart.addSection("NORTHWIND RECEIPT");

        Paragraph paragraph = new Paragraph();
        addEmptyLine(paragraph, 1);
        subCatPart.add(paragraph);

        // The second call below adds an identical copy, since both calls read the same static
        // fields.
        createTable(subCatPart);

        createTable(subCatPart);

        document.add(catPart);

    }

    /**
     * Lays out one receipt as nested tables inside generalTable (one column, 80% width). The rows
     * are, in order: a blue bar, the title grid, a spacer, a red bar, the description and payment
     * cells, the footer logo, and a blue bar. Both image paths are relative to the working
     * directory; a missing image throws up to printTransactionInfo and stops the receipt.
     */
    private void createTable(Section subCatPart)
            throws BadElementException, MalformedURLException, IOException {

        PdfPTable generalTable = new PdfPTable(1);
        generalTable.getDefaultCell().setBorder(Rectangle.BOX);
        generalTable.setWidthPercentage(80);

        PdfPTable innerSeperator = new PdfPTable(1);
        // Phrase(1f) is an empty phrase with leading 1, so the 2-point fixed height alone sets the
        // red bar's thickness.
        PdfPCell innerSep = new PdfPCell(new Phrase(1f));
        innerSep.setFixedHeight(2f);
        innerSep.setBackgroundColor(BaseColor.RED);
        innerSeperator.addCell(innerSep);

        // The same 4-point blue bar table is added at both the top and the bottom of the receipt.
        PdfPTable outterSeperator = new PdfPTable(1);
        PdfPCell outterSep = new PdfPCell(new Phrase(1f));
        outterSep.setFixedHeight(4f);
        outterSep.setBackgroundColor(BaseColor.BLUE);
        outterSeperator.addCell(outterSep);


        // Two borderless columns: the logo on the left and the address block on the right.
        PdfPTable logoContent = new PdfPTable(2);

        logoContent.getDefaultCell().setBorder(Rectangle.NO_BORDER);

        PdfPTable logoTable = new PdfPTable(1);
        logoTable.getDefaultCell().setFixedHeight(10);
        logoTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        Image image = Image.getInstance("images/CompMech3.jpg");

        logoTable.addCell(image);

        PdfPTable addressTable = new PdfPTable(1);

        addressTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        addressTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        addressTable.addCell(new Paragraph("1 Sample Street, First Junction, Example City", catFont));
        addressTable.addCell(new Paragraph("2 Sample Street, Second Round-about, Example City", catFont));
        addressTable.addCell(new Paragraph("3 Sample Street, Third Junction, Example City", catFont));
        addressTable.addCell(new Paragraph("Example State, Example Country.", catFont));
        addressTable.addCell(new Paragraph("Tel: 00000000000,00000000001", catFont));
        addressTable.addCell(new Paragraph("www.company.example", catFont));


        logoContent.addCell(logoTable);
        logoContent.addCell(addressTable);

        subCatPart.add(logoContent);


        // Each label/value pair takes two cells, so a row holds two pairs. Seven pairs give
        // fourteen cells: three full rows and a fourth row begun by the Address pair.
        PdfPTable titleTable = new PdfPTable(4);
        titleTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);

        titleTable.setTotalWidth(60);

        // The default cell's alignment is read when addCell runs, so it is switched to right
        // before each label and to left before each value.
        titleTable.addCell(new Phrase(new Paragraph("Transaction ID : ", smallBold)));
        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        titleTable.addCell(new Phrase(new Paragraph(NewTransID, redFont)));

        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        titleTable.addCell(new Phrase(new Paragraph("     Issued To : ", smallBold)));
        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        titleTable.addCell(new Phrase(new Paragraph(customer_name, redFont)));

        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        titleTable.addCell(new Phrase(new Paragraph("    Issue Date : ", smallBold)));
        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        titleTable.addCell(new Phrase(new Paragraph(getTodayDate(), redFont)));

        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        titleTable.addCell(new Phrase(new Paragraph("   Customer ID : ", smallBold)));
        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        titleTable.addCell(new Phrase(new Paragraph(customer_id, redFont)));

        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        titleTable.addCell(new Phrase(new Paragraph("    Course ID : ", smallBold)));
        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        titleTable.addCell(new Phrase(new Paragraph(course_id, redFont)));

        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        titleTable.addCell(new Phrase(new Paragraph("          Dept : ", smallBold)));
        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        titleTable.addCell(new Phrase(new Paragraph("Adative IT", redFont)));

        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        titleTable.addCell(new Phrase(new Paragraph("       Address : ", smallBold)));
        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        // No font is given, so the address uses the default font instead of redFont.
        titleTable.addCell(new Phrase(new Paragraph(customer_address)));

        titleTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);

        Paragraph empty = new Paragraph();
        // A count of 0 adds nothing, leaving an empty paragraph that serves as a spacer cell.
        addEmptyLine(empty, 0);


        generalTable.addCell(outterSeperator);
        generalTable.addCell(titleTable);
        generalTable.addCell(empty);

        // The first row is the heading pair with bottom borders. The second row puts the course
        // description on the left and the nested payment table on the right.
        PdfPTable content = new PdfPTable(2);

        content.setTotalWidth(80);

        content.getDefaultCell().setBorder(PdfPCell.BOTTOM);

        content.addCell(new Paragraph(("Description"), catFont));
        content.addCell(new Paragraph(("Payment Information"), catFont));

        // The border is changed after the heading row, so only later cells get left and right
        // borders.
        content.getDefaultCell().setBorder(PdfPCell.LEFT | PdfPCell.RIGHT);

        PdfPTable allRight = new PdfPTable(2);

        allRight.getDefaultCell().setBorder(Rectangle.NO_BORDER);

        content.addCell(new Phrase(new Paragraph(getCourseDescription(course_id), blueFont)));//COURSE DESCRIPTION BY course_id

        allRight.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        allRight.addCell(new Phrase(new Paragraph("Amount Due : ", smallBold)));
        allRight.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        // Amounts are printed by plain double-to-string conversion, so 350 appears as 350.0.
        allRight.addCell(new Phrase(new Paragraph("" + amount_due, redFont)));
        allRight.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        allRight.addCell(new Phrase(new Paragraph(" New Installment : ", smallBold)));
        allRight.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        // new_installment was last set by updateTransactionInfo, which runs just before this
        // receipt.
        allRight.addCell(new Phrase(new Paragraph("" + new_installment, redFont)));
        allRight.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        allRight.addCell(new Phrase(new Paragraph("Amount Paid : ", smallBold)));
        allRight.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        allRight.addCell(new Phrase(new Paragraph("" + amount_paid, redFont)));
        allRight.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        allRight.addCell(new Phrase(new Paragraph("Balance : ", smallBold)));
        allRight.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        allRight.addCell(new Phrase(new Paragraph("" + balance, redFont)));

        content.addCell(allRight);

        PdfPTable footerTable = new PdfPTable(2);
        footerTable.getDefaultCell().setBorder(PdfPCell.BOTTOM);
        footerTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
        // This second setBorder replaces the BOTTOM value set two lines up, so footer cells get
        // only a top border.
        footerTable.getDefaultCell().setBorder(PdfPCell.TOP);
        footerTable.getDefaultCell().setFixedHeight(30);
        Image logo = Image.getInstance("images/Database_2.jpg");

        // The empty first cell pushes the logo into the right-hand column.
        footerTable.addCell("");
        footerTable.addCell(logo);

        generalTable.addCell(innerSeperator);
        generalTable.addCell(content);
        generalTable.addCell(footerTable);
        generalTable.addCell(outterSeperator);

        Paragraph spacing = new Paragraph();
        // Five blank lines after each receipt separate the two copies on the page.
        addEmptyLine(spacing, 5);
        subCatPart.add(generalTable);
        subCatPart.add(spacing);

    }

    /**
     * Appends number paragraphs that each hold one space; 0 or a negative count adds nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Uses the default locale's medium style, so the printed Issue Date can differ in format from
     * SysDate's MM/dd/yyyy.
     */
    private String getTodayDate() {
        Date current = new Date();
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String date = df.format(current);
        return date;
    }

    /**
     * Builds "Name: Duration: N Month(s)" from the Courses row. A course with duration 6 gives
     * "Name: Duration: 6 Months". With no matching row, name "" and duration 0 give ": Duration: 0
     * Months". "No descriptions" is returned only when an exception occurs before desc is
     * assigned.
     */
    private String getCourseDescription(String course_id) {
        String stmt = "select Course_Name,Duration from Courses where Course_ID=?";
        String desc = "No descriptions";
        String CourseName = "";
        String duration2="";
        int duration = 0;


        try {

            access = new Connect();
            connect = access.getConnection();

            statement = connect.prepareStatement(stmt);
            statement.setString(1, course_id);

            result = statement.executeQuery();


            if (result.next()) {
                CourseName = result.getString(1);
                duration = result.getInt(2);
            }
            // Only exactly 1 takes the singular; 0 and every other value get "Months".
            if(duration==1){
                duration2=Integer.toString(duration).concat(" Month");
            }
            else{
                duration2=Integer.toString(duration).concat(" Months");
            }

            // Adding the char ' ' to a String appends a space, not its numeric code.
            desc = CourseName+":"+' '+"Duration:"+' '+duration2;

            statement.close();
            result.close();
            connect.close();


        } catch (Exception e) {
            System.out.println("Error from StudentUpdate.java class");
            e.printStackTrace();
        }

        return desc;
    }


    /**
     * Draws the code, framed by asterisks, into a 300×50 RGB image and saves it as
     * C:\reciepts\<code>.jpg. The font file 3of9.TTF is read from the working directory. Every
     * exception propagates to the caller.
     */
    public void generateBarcode(String code) throws Exception {

        File saveFile = new File("C:\\reciepts\\" + code + ".jpg");
        String format = "jpg";

        int width = 300;
        int height = 50;

        BufferedImage bufimg = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics graphicsobj = bufimg.createGraphics();

        File fontFile = new File("3of9.TTF");
        FileInputStream fin = new FileInputStream(fontFile);
        java.awt.Font font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, fin);
        // The stream can be closed here because createFont has already read the whole font.
        fin.close();
        java.awt.Font derivedFont = font.deriveFont(50f);
        graphicsobj.setFont(derivedFont);

        // Font.getFont looks up a system property with this name; the font it returns replaces the
        // derived 50-point font set above.
        graphicsobj.setFont(java.awt.Font.getFont("3 of 9 Barcode"));

        graphicsobj.setColor(Color.WHITE);
        // The fill is 55 pixels tall, but the image is only 50, so the drawing is clipped and the
        // whole image turns white.
        graphicsobj.fillRect(0, 0, width, 55);

        graphicsobj.setColor(Color.BLACK);
        // The asterisks are the start and stop characters of Code 39 barcodes; the text baseline
        // sits at x=20, y=20.
        graphicsobj.drawString("*" + code + "*", 20, 20);

        // write the image to the file
        ImageIO.write(bufimg, format, saveFile);

    }
}
