/*
 * Tests a student payment record class against a seeded database: one customer, courses of three
 * months and one month, and an installment record T1 with 1000 due, 400 paid and 600 owing. A
 * record is first loaded by transaction id and branch. updateTransactionInfo then records a
 * payment under a new transaction id, updating the activity row and writing a TransTable row and a
 * PDF receipt named after that id. JUnit creates a new instance for each test, so each test gets a
 * fresh StudentUpdate.
 */
package cashier.property;

import static Classes.TestData.*;
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import core.DBAccess;

import org.junit.Before;
import org.junit.Test;

public class StudentUpdateTest {

    private final StudentUpdate student = new StudentUpdate();

    @Before
    public void setUp() throws Exception {
        clear();
        sql("insert into Customers (Cust_ID, First_Name, Last_Name, Address, Branch) values (?, ?, ?, ?, ?)",
                "C1", "Ada", "Obi", "1 Sample Road", "Main");
        // The third value is the course length in months that the receipt prints.
        sql("insert into Courses values ('CS1', 'Networking', 3), ('CS2', 'Typing', 1)");
        sql("insert into Student_Activity (Cust_ID, Trans_ID, Course_ID, Payment_Type, Payment_Method, Amount_Due,"
                + " Amount_Paid, Balance, Status, Branch, Department, Registration_Date)"
                + " values ('C1', 'T1', 'CS1', 'Installment', 'Cash', 1000, 400, 600, 'Active', 'Main', 'IT', '01/05/2026')");
    }

    @Test
    public void loadsActivityRecordWithCustomerName() {
        student.loadStudentTransactionInfo("T1", "Main");
        assertEquals("C1", student.getCustomerID());
        assertEquals("Ada Obi", student.getCustomerName());
        assertEquals("IT", student.getDepartment());
        assertEquals("Installment", student.getPaymentType());
        assertEquals("01/05/2026", student.getRegistrationDate());
        assertEquals(600, student.getBalance(), 0.001);
    }

    @Test
    public void installmentIsRecordedAndReceiptWritten() throws Exception {
        // A second record of the same customer and branch, which the update must leave alone.
        sql("insert into Student_Activity (Cust_ID, Trans_ID, Course_ID, Amount_Due, Amount_Paid, Balance, Branch)"
                + " values ('C1', 'T9', 'CS2', 300, 100, 200, 'Main')");
        // Snapshot of the sessions open before the update. No new session may remain afterwards,
        // so the update must close every connection it opens.
        Set<Integer> sessions = sessions();
        student.loadStudentTransactionInfo("T1", "Main");
        // Paying 250 on T1 gives paid 400+250 = 650 and balance 600-250 = 350, and the record
        // takes the new id T2.
        assertTrue(student.updateTransactionInfo("T2", 250, "Main"));
        assertTrue(sessions.containsAll(sessions()));
        assertEquals(650, student.getAmountPaid(), 0.001);
        assertEquals(350, student.getBalance(), 0.001);
        try (Connection c = new DBAccess().getConnection()) {
            // Ordering by course id puts the updated CS1 record before T9's CS2 record.
            ResultSet rs = c.createStatement().executeQuery("select Trans_ID, Amount_Paid, Balance from Student_Activity order by Course_ID");
            assertTrue(rs.next());
            assertEquals("T2", rs.getString(1));
            assertEquals(650, rs.getDouble(2), 0.001);
            assertTrue(rs.next());
            assertEquals("T9", rs.getString(1));
            assertEquals(100, rs.getDouble(2), 0.001);
            // The payment row stores the course id, not the course name, along with the new
            // balance, the installment and the branch.
            rs = c.createStatement().executeQuery("select Cust_ID, Course, Amount_Paid, Balance, Installment, Branch from TransTable where Trans_ID = 'T2'");
            assertTrue(rs.next());
            assertEquals("CS1", rs.getString(2));
            assertEquals(350, rs.getDouble(4), 0.001);
            assertEquals(250, rs.getDouble(5), 0.001);
            assertEquals("Main", rs.getString(6));
        }
        // The receipt shows the course name with its duration, the customer's full name and the
        // new paid total in Java's double text form.
        String receipt = pdfText("C:\\reciepts\\T2.pdf");
        assertTrue(receipt.contains("Networking: Duration: 3 Months"));
        assertTrue(receipt.contains("Ada Obi"));
        assertTrue(receipt.contains("650.0"));
    }

    @Test
    public void installmentForAVanishedRecordIsNotRecordedNorReceipted() throws Exception {
        File receipt = new File("C:\\reciepts\\T5.pdf");
        // Any receipt left over from an earlier run is removed, so its absence below is down to
        // this run.
        receipt.delete();
        student.loadStudentTransactionInfo("T1", "Main");
        // The loaded record vanishes between the load and the update.
        sql("delete from Student_Activity");
        boolean[] updated = {true};
        // The update raises a modal dialog, so it runs on its own thread while this one answers
        // it. join then makes the result written by that thread visible here.
        Thread cashier = new Thread(() -> updated[0] = student.updateTransactionInfo("T5", 250, "Main"));
        cashier.start();
        answerDialog(null);
        cashier.join();
        assertFalse(updated[0]);
        try (Connection c = new DBAccess().getConnection()) {
            assertFalse(c.createStatement().executeQuery("select * from TransTable").next());
        }
        assertFalse(receipt.exists());
    }

    // The ids of the database's open sessions other than this query's own. Ids are never reused,
    // so a session that the garbage collector closes meanwhile only drops out.
    private static Set<Integer> sessions() throws Exception {
        Set<Integer> ids = new HashSet<>();
        try (Connection c = new DBAccess().getConnection()) {
            ResultSet rs = c.createStatement().executeQuery("select SESSION_ID from INFORMATION_SCHEMA.SESSIONS where SESSION_ID <> SESSION_ID()");
            while (rs.next()) {
                ids.add(rs.getInt(1));
            }
        }
        return ids;
    }

    @Test
    public void oneMonthCourseReadsMonth() throws Exception {
        // Moves T1 to the one-month course.
        sql("update Student_Activity set Course_ID = 'CS2'");
        student.loadStudentTransactionInfo("T1", "Main");
        student.updateTransactionInfo("T3", 100, "Main");
        // A duration of 1 must read Month with no plural s, and the newline checks that nothing
        // follows it.
        assertTrue(pdfText("C:\\reciepts\\T3.pdf").contains("Typing: Duration: 1 Month\n"));
    }

    @Test
    public void barcodeIsDrawnToJpeg() throws Exception {
        student.generateBarcode("B123");
        // The barcode image is written as C:\reciepts\<code>.jpg and is 300 pixels wide.
        BufferedImage image = ImageIO.read(new File("C:\\reciepts\\B123.jpg"));
        assertEquals(300, image.getWidth());
        int dark = 0;
        for (int x = 0; x < 300; x++) {
            // The low byte of the ARGB value is blue. Below 100 counts as a dark bar pixel, a
            // threshold rather than pure black because JPEG is lossy.
            if ((image.getRGB(x, 10) & 0xff) < 100) {
                dark++;
            }
        }
        // More than 20 dark pixels along row 10 shows that bars were drawn.
        assertTrue(dark > 20);
    }
}
