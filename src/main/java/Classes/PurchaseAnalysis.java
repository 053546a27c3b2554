/*
 * Swing window that lists purchase records, each joined to its vendor's company name and its item
 * name, and shows the summed amount due, the summed amount paid and their difference. The
 * constructor builds the components, opens one JDBC connection that is kept in connect for all
 * later queries, and loads every purchase. Each search control calls a loader that rebuilds the
 * table model from a result set, widens the columns and refills the total labels. Most loaders
 * clear the table and show a message when their sum is null. The ledger icon stores the selected
 * row's vendor name, invoice and vendor ID in fields that the inner choice dialog then reads.
 */
package Classes;

import com.toedter.calendar.JDateChooser;

import core.DBAccess;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class PurchaseAnalysis extends JFrame {

    /**
     * Formats dates as a two-digit month, a two-digit day and a four-digit year, separated by
     * slashes. The date searches embed this exact text in their SQL, so changing the pattern
     * changes which PurchaseDate and PaymentDate values match.
     */
    SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Captured once, when the frame is built. The three date choosers start at it, and refresh
     * resets them to this same instant rather than to the current time.
     */
    Date now = new Date();
    /**
     * Today's date in sdfDate's pattern, computed once from now at construction.
     */
    String SysDate = sdfDate.format(now);
    // declare JDBC objects
    private Connection connect;
    /**
     * Supplies the connection. connect is assigned only when getConnection returns normally, and
     * every query method below uses connect directly.
     */
    private DBAccess access;
    /**
     * Holds the first whitespace-separated token of serverName.txt, read by the constructor. It
     * stays null when that file cannot be opened.
     */
    String getservername;

    /**
     * Builds the window, opens the connection and loads the first data, all on the calling thread.
     * main calls it on the event dispatch thread, so the window appears only after these queries
     * finish.
     */
    public PurchaseAnalysis() {
        super("InveX Purchase History");
        // Must run first. The icon labels, date choosers and table used on the next lines are
        // created inside initComponents and are null until then.
        initComponents();
        // Image paths are relative to the process working directory, so the icons load only when
        // the program starts from the folder that contains images.
        setIconImage(new ImageIcon("images/invex.png").getImage());
        reportIcon.setIcon(new javax.swing.ImageIcon("images/reportIcon.png"));
        eportToExcel.setIcon(new javax.swing.ImageIcon("images/eportToExcel.png"));
        printReport.setIcon(new javax.swing.ImageIcon("images/printReport.png"));
        ledgerOpen.setIcon(new javax.swing.ImageIcon("images/openLedger.png"));
        refresh.setIcon(new javax.swing.ImageIcon("images/refreshTable.png"));
        // The choosers get a date before AllPurchases runs, because every loader formats
        // jDateChooser1's date and SimpleDateFormat.format throws on null.
        jDateChooser1.setDate(now);
        jDateChooser2.setDate(now);
        jDateChooser3.setDate(now);
        // Draws the cell borders that separate the rows and columns of the purchase grid.
        spreadsheet.setShowGrid(true);

        // Connect to the database
        access = new DBAccess();
        try {
            // The connection is held for the life of the frame and shared by every query method;
            // it is not closed anywhere in this class.
            connect = access.getConnection();
        } catch (SQLException ex) {
            // Both failures are only logged, under LapTopShop's class name, and construction
            // continues with connect still null.
            Logger.getLogger(LapTopShop.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(LapTopShop.class.getName()).log(Level.SEVERE, null, ex);
        }

        try {
            // The path is relative to the working directory. next() takes just the first
            // whitespace-delimited token, so anything after a space or line break in the file is
            // ignored.
            Scanner inFile = new Scanner(new FileReader("serverName.txt"));
            getservername = inFile.next();
            inFile.close();
        } catch (FileNotFoundException ex) {
            // Only a missing file is caught here; the frame still opens, with getservername left
            // null.
            Logger.getLogger(TransactionAnalysis.class.getName()).log(Level.SEVERE, null, ex);
        }

        // AllPurchases fills the table and the three totals. The two Populate calls run afterwards
        // and change no component.
        AllPurchases();
        Populateitemname();
        Populateproduct();
    }

    /**
     * Wraps a display label. toString returns that label, so Swing lists and combo boxes that
     * render entries through toString show exactly this text.
     */
    class TypeEntry {

        /**
         * Set once by the constructor and only read back through toString.
         */
        private String label;

        public TypeEntry(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    // Prepares a query whose single parameter is bound to the given value
    private PreparedStatement prepare(String sql, String value) throws SQLException {
        // Returns an open statement that the caller owns. The loaders create these in
        // try-with-resources headers, which close them when the block exits.
        PreparedStatement ps = connect.prepareStatement(sql);
        // The value is sent as a bound string parameter rather than joined into the SQL text, so
        // quotes typed by the user cannot change the statement's structure. The sql argument must
        // contain exactly one placeholder.
        ps.setString(1, value);
        return ps;
    }

    /**
     * Runs a DISTINCT query over sales.Item_Name and steps through every row. Errors are printed
     * to standard output instead of propagating, so the constructor carries on.
     */
    public void Populateitemname() {
        String sql = "select DISTINCT Item_Name from sales ";

        try {
            Statement stmt = connect.createStatement();
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
            }
            // Closing the statement also closes its open ResultSet, as JDBC specifies.
            stmt.close();
        } catch (SQLException sqlex) {
            System.out.println(sqlex.toString());
        }
    }

    /**
     * Same shape as Populateitemname, but over the distinct sales.ProductName values.
     */
    public void Populateproduct() {
        String sql = "select DISTINCT ProductName from sales ";

        try {
            Statement stmt = connect.createStatement();
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
            }
            stmt.close();
        } catch (SQLException sqlex) {
            System.out.println(sqlex.toString());
        }
    }

    /**
     * Shows every purchase with no filter. It rebuilds the table from the three-table join, then
     * sets the due total from the same join and the paid total from all payments, and computes the
     * balance as due minus paid. Both the constructor and the refresh icon call it.
     */
    public void AllPurchases() {
        // The formatted text is not kept, but the call still requires jDateChooser1 to hold a
        // date.
        sdfDate.format(jDateChooser1.getDate());
        // Holds the due sum. It stays null when no purchase row matches, because SQL SUM over no
        // rows yields NULL, and that null drives the no-results branch at the end.
        String helpChk = null;
        Vector columnNames = new Vector();
        Vector data = new Vector();
        // check tracks the paid sum and check1 tracks the due sum. A null in either one selects
        // the "0.0" fallback for its label.
        String check = null;
        String check1 = null;
        // Inner join over PurchaseHistory, Vendor and items, so a purchase with no matching vendor
        // or barcode is left out. The ten columns come in a fixed order that
        // ledgerOpenMouseClicked relies on: index 1 is the vendor name, 8 the invoice number and 9
        // the vendor ID.
        String sql = "select p.PurchaseID as [Purchase ID],v.CompanyName[Vendor],i.Item_Name[Item Name],p.Quantity,p.UnitPrice,p.AmountDue,p.PurchaseDate,p.UserName,InvoiceNo,p.Vendor_ID from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND i.Bar_Code=p.Bar_Code ";
        // Uses the same join and conditions as sql, so the due total covers exactly the rows that
        // are listed.
        String sql2 = "select sum(AmountDue) from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND i.Bar_Code=p.Bar_Code";
        // Sums every payment whose vendor exists, whichever purchases happen to be listed in the
        // table.
        String sql3 = "select sum(AmountPaid) from PaymentHistory p,Vendor v where p.Vendor_ID=v.Vendor_ID ";
        try {
            // One Statement runs all three queries. Each executeQuery on it closes the previous
            // ResultSet, so every result must be read fully before the next query starts. The
            // try-with-resources block closes the statement and its last result.
            try (Statement stmt = connect.createStatement()) {
                ResultSet rs = stmt.executeQuery(sql);
                // Metadata gives both the column count and the header names before any row is
                // read.
                ResultSetMetaData md = rs.getMetaData();
                // The column count sizes each row vector and bounds the name and value loops,
                // which use JDBC's 1-based indexes.
                int columns = md.getColumnCount();
                for (int i = 1; i <= columns; i++) {
                    // The header text is whatever the driver reports as the column name at each
                    // position.
                    columnNames.addElement(md.getColumnName(i));
                }
                while (rs.next()) {
                    // Row vectors are positional: element i-1 holds column i and lines up with the
                    // header at the same index, as DefaultTableModel expects.
                    Vector row = new Vector(columns);
                    for (int i = 1; i <= columns; i++) {
                        row.addElement(rs.getObject(i));

                    }
                    // data is a Vector of row Vectors, the shape the Vector-based
                    // DefaultTableModel constructor takes.
                    data.addElement(row);
                    // The model is rebuilt after every row, so the table ends up holding all rows.
                    // When the query returns none, this line never runs and the table keeps its
                    // previous model until the no-results branch below empties it.
                    spreadsheet.setModel(new DefaultTableModel(data, columnNames));
                }
                spreadsheet.setRowHeight(18);
                // With auto-resize off, columns keep their preferred widths and the scroll pane
                // scrolls sideways instead of squeezing them to fit.
                spreadsheet.setAutoResizeMode
                        (JTable.AUTO_RESIZE_OFF);
                try {
                    // The loop asks for up to 15 columns while the query returns ten. getColumn
                    // throws once i reaches the real count, and the empty catch ends the loop
                    // there, after each existing column has been set to 150 pixels.
                    for (int i = 0; i < 15; i++) {
                        TableColumn a = spreadsheet.getColumnModel().getColumn(i);
                        a.setPreferredWidth(150);
                    }
                } catch (Exception e) {
                }

                // The aggregate query yields a single row, so the loop body runs once; its value
                // may be null.
                ResultSet rs2 = stmt.executeQuery(sql2);
                while (rs2.next()) {
                    // setText(null) leaves the label blank. The check1 test below then replaces it
                    // with 0.0.
                    amountdue.setText(rs2.getString(1));
                    check1 = rs2.getString(1);
                    helpChk = rs2.getString(1);
                }

                ResultSet rs3 = stmt.executeQuery(sql3);
                while (rs3.next()) {
                    amountpaid.setText(rs3.getString(1));
                    check = rs3.getString(1);
                }

                // Null sums become "0.0" so that the parse below finds a number on both sides.
                if (check1 == null) {
                    amountdue.setText("0.0");
                }
                if (check == null) {
                    amountpaid.setText("0.0");
                }
                try {
                    // Parses both label texts and subtracts them. For example, due "1500.00" and
                    // paid "400.50" give 1099.5, which Double.toString shows as "1099.5". If
                    // either text is not a number, the empty catch leaves the previous balance
                    // text in place.
                    balance.setText(Double.toString(Double.parseDouble(amountdue.getText()) - Double.parseDouble(amountpaid.getText())));
                } catch (Exception e) {
                }

                // A null due sum means the join matched no purchase row. The user is told, and the
                // grid is then emptied.
                if (helpChk == null) {
                    JOptionPane.showMessageDialog(null, "Sorry No Transaction Found For The Selected Date.");
                    // The cast holds because every model this class installs is a
                    // DefaultTableModel.
                    DefaultTableModel model = (DefaultTableModel) spreadsheet.getModel();
                    // i never advances. Row 0 is removed repeatedly until getRowCount reaches
                    // zero, which empties the model and keeps its column headers.
                    for (int i = 0; model.getRowCount() > i;) {
                        model.removeRow(i);
                    }
                }
            }
        } catch (SQLException sqlex) {
            // Query failures are printed to standard output only. The labels and table keep
            // whatever they held before the step that failed.
            System.out.println(sqlex.toString());
        }
    }

    // This method populates the invoice detail
    public void PopulatePurchaseInvoiceDetail() {
        // Loads the purchases for the invoice number typed into invoice. The same text is bound to
        // all three statements exactly as typed, so leading or trailing spaces take part in the
        // match. It still needs a date in jDateChooser1, even though it filters by invoice only.
        sdfDate.format(jDateChooser1.getDate());
        String helpChk = null;
        Vector columnNames = new Vector();
        Vector data = new Vector();
        String check = null;
        String check1 = null;
        // Same ten columns as AllPurchases, narrowed to one InvoiceNo.
        String sql = "select p.PurchaseID as [Purchase ID],v.CompanyName[Vendor],i.Item_Name[Item Name],p.Quantity,p.UnitPrice,p.AmountDue,p.PurchaseDate,p.UserName,InvoiceNo,p.Vendor_ID from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND p.InvoiceNo=? AND i.Bar_Code=p.Bar_Code";
        String sql2 = "select sum(AmountDue) from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND  p.InvoiceNo=? AND i.Bar_Code=p.Bar_Code";
        // Payments are matched by InvoiceNo alone, without the vendor join that the dues query
        // uses.
        String sql3 = "select sum(AmountPaid) from PaymentHistory  where InvoiceNo=? ";
        try {
            // Three prepared statements, one per query. They are all closed together when the
            // block exits, in reverse order of creation.
            try (PreparedStatement stmt = prepare(sql, invoice.getText());
                    PreparedStatement stmt2 = prepare(sql2, invoice.getText());
                    PreparedStatement stmt3 = prepare(sql3, invoice.getText())) {
                // Each prepared statement has its own ResultSet, so the results here do not close
                // one another the way a shared Statement's would.
                ResultSet rs = stmt.executeQuery();
                ResultSetMetaData md = rs.getMetaData();
                int columns = md.getColumnCount();
                for (int i = 1; i <= columns; i++) {
                    columnNames.addElement(md.getColumnName(i));
                }
                while (rs.next()) {
                    Vector row = new Vector(columns);
                    for (int i = 1; i <= columns; i++) {
                        row.addElement(rs.getObject(i));

                    }
                    data.addElement(row);
                    spreadsheet.setModel(new DefaultTableModel(data, columnNames));
                }
                spreadsheet.setRowHeight(18);
                spreadsheet.setAutoResizeMode
                        (JTable.AUTO_RESIZE_OFF);
                try {
                    // Ten columns exist, so getColumn throws when i reaches ten, and the catch
                    // stops the loop with every real column at 150 pixels.
                    for (int i = 0; i < 12; i++) {
                        TableColumn a = spreadsheet.getColumnModel().getColumn(i);
                        a.setPreferredWidth(150);
                    }
                } catch (Exception e) {
                }

                // Here the paid total is read first, from stmt3's payments-by-invoice query.
                ResultSet rs2 = stmt3.executeQuery();
                while (rs2.next()) {
                    amountpaid.setText(rs2.getString(1));
                    check = rs2.getString(1);
                }

                ResultSet rs3 = stmt3.executeQuery();
                while (rs3.next()) {
                }
                // The due total comes from stmt2, and helpChk follows it, so the no-results
                // message depends on purchases, not payments.
                ResultSet rs4 = stmt2.executeQuery();
                while (rs4.next()) {
                    amountdue.setText(rs4.getString(1));
                    check1 = rs4.getString(1);

                    helpChk = rs4.getString(1);
                }
                // An invoice with no purchase rows gives a null due sum, and its label falls back
                // to 0.0.
                if (check1 == null) {
                    amountdue.setText("0.0");
                }
                if (check == null) {
                    amountpaid.setText("0.0");
                }
                try {
                    // For example, a due total of 800 with no payments gives 800.0 - 0.0 and shows
                    // "800.0".
                    balance.setText(Double.toString(Double.parseDouble(amountdue.getText()) - Double.parseDouble(amountpaid.getText())));
                } catch (Exception e) {
                }

                // No purchase rows for this invoice: the message is shown, then the grid is
                // emptied row by row.
                if (helpChk == null) {
                    JOptionPane.showMessageDialog(null, "Sorry No Transaction Found For The Selected Criteria.");
                    DefaultTableModel model = (DefaultTableModel) spreadsheet.getModel();
                    for (int i = 0; model.getRowCount() > i;) {
                        model.removeRow(i);
                    }
                }
            }
        } catch (SQLException sqlex) {
            System.out.println(sqlex.toString());
        }
    }

    // This method populates the Purchase-id detail
    public void PopulatePurchaseDetail() {
        // Looks up one purchase by the ID typed into purchaseid and reads all three totals from
        // that purchase's own columns in PurchaseHistory. This loader does not compute the balance
        // and does not replace null sums with 0.0, so an unmatched ID leaves the three labels
        // blank.
        sdfDate.format(jDateChooser1.getDate());
        String helpChk = null;
        Vector columnNames = new Vector();
        Vector data = new Vector();
        // Same ten columns as the other loaders, filtered to a single PurchaseID.
        String sql = "select p.PurchaseID as [Purchase ID],v.CompanyName[Vendor],i.Item_Name[Item Name],p.Quantity,p.UnitPrice,p.AmountDue,p.PurchaseDate,p.UserName,InvoiceNo,p.Vendor_ID from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND p.PurchaseID=? AND i.Bar_Code=p.Bar_Code";
        String sql2 = "select sum(AmountDue) from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND p.PurchaseID=?  AND i.Bar_Code=p.Bar_Code";
        // sql3 and sql4 skip the items join that sql and sql2 use, so they also count a purchase
        // whose barcode has no item.
        String sql3 = "select sum(AmountPaid) from PurchaseHistory p,Vendor v where p.Vendor_ID=v.Vendor_ID AND p.PurchaseID=? ";
        String sql4 = "select sum(Balance) from PurchaseHistory p,Vendor v where p.Vendor_ID=v.Vendor_ID AND p.PurchaseID=? ";
        try {
            // Four statements, each bound to the same purchaseid text.
            try (PreparedStatement stmt = prepare(sql, purchaseid.getText());
                    PreparedStatement stmt2 = prepare(sql2, purchaseid.getText());
                    PreparedStatement stmt3 = prepare(sql3, purchaseid.getText());
                    PreparedStatement stmt4 = prepare(sql4, purchaseid.getText())) {
                ResultSet rs = stmt.executeQuery();
                ResultSetMetaData md = rs.getMetaData();
                int columns = md.getColumnCount();
                for (int i = 1; i <= columns; i++) {
                    columnNames.addElement(md.getColumnName(i));
                }
                while (rs.next()) {
                    Vector row = new Vector(columns);
                    for (int i = 1; i <= columns; i++) {
                        row.addElement(rs.getObject(i));

                    }
                    data.addElement(row);
                    spreadsheet.setModel(new DefaultTableModel(data, columnNames));
                }
                // Same row height, resize mode and column widths as the other loaders, so the grid
                // looks identical whichever search filled it.
                spreadsheet.setRowHeight(18);
                spreadsheet.setAutoResizeMode
                        (JTable.AUTO_RESIZE_OFF);
                try {
                    for (int i = 0; i < 12; i++) {
                        TableColumn a = spreadsheet.getColumnModel().getColumn(i);
                        a.setPreferredWidth(150);
                    }
                } catch (Exception e) {
                }

                // Due, paid and balance come from PurchaseHistory's own AmountDue, AmountPaid and
                // Balance sums.
                ResultSet rs2 = stmt2.executeQuery();
                while (rs2.next()) {
                    amountdue.setText(rs2.getString(1));
                }

                ResultSet rs3 = stmt3.executeQuery();
                while (rs3.next()) {
                    amountpaid.setText(rs3.getString(1));
                }
                ResultSet rs4 = stmt4.executeQuery();
                while (rs4.next()) {
                    // The balance label shows the stored Balance sum directly, with no
                    // subtraction.
                    balance.setText(rs4.getString(1));
                    helpChk = rs4.getString(1);
                }
                // helpChk follows the balance sum here. The message appears whenever that sum is
                // null, which includes an ID that matches no purchase with a vendor.
                if (helpChk == null) {
                    JOptionPane.showMessageDialog(null, "Sorry No Transaction Found For The Selected Criteria.");
                    DefaultTableModel model = (DefaultTableModel) spreadsheet.getModel();
                    for (int i = 0; model.getRowCount() > i;) {
                        model.removeRow(i);
                    }
                }
            }
        } catch (SQLException sqlex) {
            System.out.println(sqlex.toString());
        }
    }

    public void PopulatepurchaseDetailAll() {
        // The Search path for the purchase ID field. It lists the purchase with that ID, takes the
        // due total from PurchaseHistory and the paid total from PaymentHistory rows that carry
        // the same PurchaseID, then computes the balance.
        sdfDate.format(jDateChooser1.getDate());
        String helpChk = null;
        String check = null;
        Vector columnNames = new Vector();
        Vector data = new Vector();
        String sql = "select p.PurchaseID as [Purchase ID],v.CompanyName[Vendor],i.Item_Name[Item Name],p.Quantity,p.UnitPrice,p.AmountDue,p.PurchaseDate,p.UserName,InvoiceNo,p.Vendor_ID from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND p.PurchaseID=? AND i.Bar_Code=p.Bar_Code";
        String sql2 = "select sum(AmountDue) from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND p.PurchaseID=? AND i.Bar_Code=p.Bar_Code";
        // Payments are linked to the purchase through PaymentHistory.PurchaseID and limited to
        // rows whose vendor exists.
        String sql3 = "select sum(AmountPaid) from PaymentHistory p,Vendor v where p.Vendor_ID=v.Vendor_ID AND p.PurchaseID=? ";
        try {
            try (PreparedStatement stmt = prepare(sql, purchaseid.getText());
                    PreparedStatement stmt2 = prepare(sql2, purchaseid.getText());
                    PreparedStatement stmt3 = prepare(sql3, purchaseid.getText())) {
                // The purchase ID text is passed as a string parameter, and the database compares
                // it with the PurchaseID column.
                ResultSet rs = stmt.executeQuery();
                ResultSetMetaData md = rs.getMetaData();
                int columns = md.getColumnCount();
                for (int i = 1; i <= columns; i++) {
                    columnNames.addElement(md.getColumnName(i));
                }
                while (rs.next()) {
                    Vector row = new Vector(columns);
                    for (int i = 1; i <= columns; i++) {
                        row.addElement(rs.getObject(i));

                    }
                    data.addElement(row);
                    spreadsheet.setModel(new DefaultTableModel(data, columnNames));
                }
                spreadsheet.setRowHeight(18);
                spreadsheet.setAutoResizeMode
                        (JTable.AUTO_RESIZE_OFF);
                try {
                    for (int i = 0; i < 12; i++) {
                        TableColumn a = spreadsheet.getColumnModel().getColumn(i);
                        a.setPreferredWidth(150);
                    }
                } catch (Exception e) {
                }

                ResultSet rs2 = stmt2.executeQuery();
                while (rs2.next()) {
                    amountdue.setText(rs2.getString(1));
                    // helpChk serves twice: as the null test for the due label's fallback and as
                    // the no-results signal.
                    helpChk = rs2.getString(1);
                }

                ResultSet rs3 = stmt3.executeQuery();
                while (rs3.next()) {
                    amountpaid.setText(rs3.getString(1));
                    check = rs3.getString(1);
                }
                // With no matching purchase, the due label shows 0.0 before the message appears.
                if (helpChk == null) {
                    amountdue.setText("0.0");
                }
                if (check == null) {
                    amountpaid.setText("0.0");
                }
                try {
                    // For example, due 250 and paid 100 give "150.0". A paid sum larger than the
                    // due sum gives a negative balance.
                    balance.setText(Double.toString(Double.parseDouble(amountdue.getText()) - Double.parseDouble(amountpaid.getText())));
                } catch (Exception e) {
                }
                if (helpChk == null) {
                    JOptionPane.showMessageDialog(null, "Sorry No Transaction Found For The Selected Criteria.");
                    DefaultTableModel model = (DefaultTableModel) spreadsheet.getModel();
                    for (int i = 0; model.getRowCount() > i;) {
                        model.removeRow(i);
                    }
                }
            }
        } catch (SQLException sqlex) {
            System.out.println(sqlex.toString());
        }
    }

    public void PopulatepurchaseDetailVendor() {
        // The Search path for the vendor field. It lists purchases whose vendor CompanyName equals
        // the typed text exactly, with due and paid totals for that vendor across all its
        // purchases and payments.
        sdfDate.format(jDateChooser1.getDate());
        String helpChk = null;
        Vector columnNames = new Vector();
        Vector data = new Vector();
        String check = null;
        String check1 = null;
        // An exact comparison, so a partial name matches nothing. The prefix form lives in
        // PopulatepurchaseDetailVendor2.
        String sql = "select p.PurchaseID as [Purchase ID],v.CompanyName[Vendor],i.Item_Name[Item Name],p.Quantity,p.UnitPrice,p.AmountDue,p.PurchaseDate,p.UserName,InvoiceNo,p.Vendor_ID from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND v.CompanyName=? AND i.Bar_Code=p.Bar_Code";
        String sql2 = "select sum(AmountDue) from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND v.CompanyName=? AND i.Bar_Code=p.Bar_Code";
        // The vendor's payments are found through the Vendor join on the company name, not through
        // the listed purchases.
        String sql3 = "select sum(AmountPaid) from PaymentHistory p,Vendor v where p.Vendor_ID=v.Vendor_ID AND v.CompanyName=?";
        try {
            try (PreparedStatement stmt = prepare(sql, vendor.getText());
                    PreparedStatement stmt2 = prepare(sql2, vendor.getText());
                    PreparedStatement stmt3 = prepare(sql3, vendor.getText())) {
                // The first statement fills the grid; stmt2 and stmt3 feed the totals below.
                ResultSet rs = stmt.executeQuery();
                ResultSetMetaData md = rs.getMetaData();
                int columns = md.getColumnCount();
                for (int i = 1; i <= columns; i++) {
                    columnNames.addElement(md.getColumnName(i));
                }
                while (rs.next()) {
                    Vector row = new Vector(columns);
                    for (int i = 1; i <= columns; i++) {
                        row.addElement(rs.getObject(i));

                    }
                    data.addElement(row);
                    spreadsheet.setModel(new DefaultTableModel(data, columnNames));
                }
                spreadsheet.setRowHeight(18);
                spreadsheet.setAutoResizeMode
                        (JTable.AUTO_RESIZE_OFF);
                try {
                    for (int i = 0; i < 12; i++) {
                        TableColumn a = spreadsheet.getColumnModel().getColumn(i);
                        a.setPreferredWidth(150);
                    }
                } catch (Exception e) {
                }

                ResultSet rs2 = stmt2.executeQuery();
                while (rs2.next()) {
                    amountdue.setText(rs2.getString(1));
                    check1 = rs2.getString(1);
                    helpChk = rs2.getString(1);
                }

                ResultSet rs3 = stmt3.executeQuery();
                while (rs3.next()) {
                    amountpaid.setText(rs3.getString(1));
                    check = rs3.getString(1);
                }
                if (check1 == null) {
                    amountdue.setText("0.0");
                }
                if (check == null) {
                    amountpaid.setText("0.0");
                }
                try {
                    balance.setText(Double.toString(Double.parseDouble(amountdue.getText()) - Double.parseDouble(amountpaid.getText())));
                } catch (Exception e) {
                }

                // Shown when no purchase belongs to a vendor with exactly that name.
                if (helpChk == null) {
                    JOptionPane.showMessageDialog(null, "Sorry No Transaction Found For The Selected Criteria.");
                    DefaultTableModel model = (DefaultTableModel) spreadsheet.getModel();
                    for (int i = 0; model.getRowCount() > i;) {
                        model.removeRow(i);
                    }
                }
            }
        } catch (SQLException sqlex) {
            System.out.println(sqlex.toString());
        }
    }

    public void PopulatepurchaseDetailVendor2() {
        // A prefix search that runs on every key release in the vendor field. The typed text plus
        // a trailing % is bound to LIKE in all three queries, so typing "Ab" matches every company
        // name starting with "Ab", and an empty field binds just "%", which matches every vendor.
        // Any % or _ the user types also acts as a LIKE wildcard.
        sdfDate.format(jDateChooser1.getDate());
        String helpChk = null;
        Vector columnNames = new Vector();
        Vector data = new Vector();
        String check = null;
        String check1 = null;
        String sql = "select p.PurchaseID as [Purchase ID],v.CompanyName[Vendor],i.Item_Name[Item Name],p.Quantity,p.UnitPrice,p.AmountDue,p.PurchaseDate,p.UserName,InvoiceNo,p.Vendor_ID from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND v.CompanyName LIKE ? AND i.Bar_Code=p.Bar_Code";
        String sql2 = "select sum(AmountDue) from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND v.CompanyName LIKE ? AND i.Bar_Code=p.Bar_Code";
        String sql3 = "select sum(AmountPaid) from PaymentHistory p,Vendor v where p.Vendor_ID=v.Vendor_ID AND v.CompanyName LIKE ?";
        try {
            // The same prefix pattern is bound to each of the three statements, so the rows and
            // both totals cover the same set of vendors.
            try (PreparedStatement stmt = prepare(sql, vendor.getText() + "%");
                    PreparedStatement stmt2 = prepare(sql2, vendor.getText() + "%");
                    PreparedStatement stmt3 = prepare(sql3, vendor.getText() + "%")) {
                ResultSet rs = stmt.executeQuery();
                ResultSetMetaData md = rs.getMetaData();
                int columns = md.getColumnCount();
                for (int i = 1; i <= columns; i++) {
                    columnNames.addElement(md.getColumnName(i));
                }
                while (rs.next()) {
                    Vector row = new Vector(columns);
                    for (int i = 1; i <= columns; i++) {
                        row.addElement(rs.getObject(i));

                    }
                    data.addElement(row);
                    spreadsheet.setModel(new DefaultTableModel(data, columnNames));
                }
                // The row loop installs a model only when a row arrives. This installs a
                // header-only model when none did, so the previous results do not stay on screen.
                if (data.isEmpty()) {
                    spreadsheet.setModel(new DefaultTableModel(data, columnNames));
                }
                spreadsheet.setRowHeight(18);
                spreadsheet.setAutoResizeMode
                        (JTable.AUTO_RESIZE_OFF);
                try {
                    for (int i = 0; i < 12; i++) {
                        TableColumn a = spreadsheet.getColumnModel().getColumn(i);
                        a.setPreferredWidth(150);
                    }
                } catch (Exception e) {
                }

                // This method has no "not found" dialog, since it runs on every key release; a
                // non-matching prefix empties the table.
                ResultSet rs2 = stmt2.executeQuery();
                while (rs2.next()) {
                    amountdue.setText(rs2.getString(1));
                    check1 = rs2.getString(1);
                    helpChk = rs2.getString(1);
                }

                ResultSet rs3 = stmt3.executeQuery();
                while (rs3.next()) {
                    amountpaid.setText(rs3.getString(1));
                    check = rs3.getString(1);
                }
                // An unmatched prefix yields null sums, so both labels fall back to 0.0 and the
                // balance reads "0.0".
                if (check1 == null) {
                    amountdue.setText("0.0");
                }
                if (check == null) {
                    amountpaid.setText("0.0");
                }
                try {
                    balance.setText(Double.toString(Double.parseDouble(amountdue.getText()) - Double.parseDouble(amountpaid.getText())));
                } catch (Exception e) {
                }
            }
        } catch (SQLException sqlex) {
            System.out.println(sqlex.toString());
        }
    }

    public void PopulateDatePurchaseDetailAll() {
        // Lists purchases made on the single date in jDateChooser1. The date is formatted with
        // sdfDate and placed in the SQL as a quoted literal, so matching depends on how the
        // database compares PurchaseDate with text in that month/day/year form.
        sdfDate.format(jDateChooser1.getDate());
        String helpChk = null;
        Vector columnNames = new Vector();
        Vector data = new Vector();
        String check = null;
        String check1 = null;
        String sql = "select p.PurchaseID as [Purchase ID],v.CompanyName[Vendor],i.Item_Name[Item Name],p.Quantity,p.UnitPrice,p.AmountDue,p.PurchaseDate,p.UserName,InvoiceNo,p.Vendor_ID from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND p.PurchaseDate='" + sdfDate.format(jDateChooser1.getDate()) + "' AND i.Bar_Code=p.Bar_Code";
        String sql2 = "select sum(AmountDue) from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND p.PurchaseDate='" + sdfDate.format(jDateChooser1.getDate()) + "' AND i.Bar_Code=p.Bar_Code";
        // The paid total covers payments dated that day by PaymentDate, and those need not belong
        // to the purchases listed.
        String sql3 = "select sum(AmountPaid) from PaymentHistory p,Vendor v where p.Vendor_ID=v.Vendor_ID AND p.PaymentDate='" + sdfDate.format(jDateChooser1.getDate()) + "' ";
        try {
            // A plain Statement is used because the date is already part of each SQL string.
            try (Statement stmt = connect.createStatement()) {
                ResultSet rs = stmt.executeQuery(sql);
                ResultSetMetaData md = rs.getMetaData();
                int columns = md.getColumnCount();
                for (int i = 1; i <= columns; i++) {
                    columnNames.addElement(md.getColumnName(i));
                }
                while (rs.next()) {
                    Vector row = new Vector(columns);
                    for (int i = 1; i <= columns; i++) {
                        row.addElement(rs.getObject(i));

                    }
                    data.addElement(row);
                    spreadsheet.setModel(new DefaultTableModel(data, columnNames));
                }
                spreadsheet.setRowHeight(18);
                spreadsheet.setAutoResizeMode
                        (JTable.AUTO_RESIZE_OFF);
                try {
                    for (int i = 0; i < 12; i++) {
                        TableColumn a = spreadsheet.getColumnModel().getColumn(i);
                        a.setPreferredWidth(150);
                    }
                } catch (Exception e) {
                }

                // Run on the same Statement after the grid query has been fully read, since this
                // call closes rs.
                ResultSet rs2 = stmt.executeQuery(sql2);
                while (rs2.next()) {
                    amountdue.setText(rs2.getString(1));
                    check1 = rs2.getString(1);
                    helpChk = rs2.getString(1);
                }

                ResultSet rs3 = stmt.executeQuery(sql3);
                while (rs3.next()) {
                    amountpaid.setText(rs3.getString(1));
                    check = rs3.getString(1);
                }
                if (check1 == null) {
                    amountdue.setText("0.0");
                }
                if (check == null) {
                    amountpaid.setText("0.0");
                }
                try {
                    balance.setText(Double.toString(Double.parseDouble(amountdue.getText()) - Double.parseDouble(amountpaid.getText())));
                } catch (Exception e) {
                }

                // Shown when no purchase on that date has a matching vendor and item.
                if (helpChk == null) {
                    JOptionPane.showMessageDialog(null, "Sorry No Transaction Found For The Selected Criteria.");
                    DefaultTableModel model = (DefaultTableModel) spreadsheet.getModel();
                    for (int i = 0; model.getRowCount() > i;) {
                        model.removeRow(i);
                    }
                }
            }
        } catch (SQLException sqlex) {
            System.out.println(sqlex.toString());
        }
    }

    public void PopulateDateRangePurchaseDetailAll() {
        // Lists purchases whose PurchaseDate lies between the From and To choosers. SQL BETWEEN
        // includes both ends, so equal dates select one day, and a From date later than To matches
        // nothing and ends in the no-results message.
        sdfDate.format(jDateChooser1.getDate());
        String helpChk = null;
        Vector columnNames = new Vector();
        Vector data = new Vector();
        String check = null;
        String check1 = null;
        String sql = "select p.PurchaseID as [Purchase ID],v.CompanyName[Vendor],i.Item_Name[Item Name],p.Quantity,p.UnitPrice,p.AmountDue,p.PurchaseDate,p.UserName,InvoiceNo,p.Vendor_ID from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND p.PurchaseDate BETWEEN '" + sdfDate.format(jDateChooser2.getDate()) + "' AND '" + sdfDate.format(jDateChooser3.getDate()) + "'  AND i.Bar_Code=p.Bar_Code";
        String sql2 = "select sum(AmountDue) from PurchaseHistory p,Vendor v,items i where p.Vendor_ID=v.Vendor_ID AND p.PurchaseDate BETWEEN '" + sdfDate.format(jDateChooser2.getDate()) + "' AND '" + sdfDate.format(jDateChooser3.getDate()) + "'  AND i.Bar_Code=p.Bar_Code";
        // Payments are selected over the same range by PaymentDate, independently of which
        // purchases fall in it.
        String sql3 = "select sum(AmountPaid) from PaymentHistory p,Vendor v where p.Vendor_ID=v.Vendor_ID AND p.PaymentDate BETWEEN '" + sdfDate.format(jDateChooser2.getDate()) + "' AND '" + sdfDate.format(jDateChooser3.getDate()) + "'  ";
        try {
            try (Statement stmt = connect.createStatement()) {
                ResultSet rs = stmt.executeQuery(sql);
                ResultSetMetaData md = rs.getMetaData();
                int columns = md.getColumnCount();
                for (int i = 1; i <= columns; i++) {
                    columnNames.addElement(md.getColumnName(i));
                }
                while (rs.next()) {
                    Vector row = new Vector(columns);
                    for (int i = 1; i <= columns; i++) {
                        row.addElement(rs.getObject(i));

                    }
                    data.addElement(row);
                    spreadsheet.setModel(new DefaultTableModel(data, columnNames));
                }
                spreadsheet.setRowHeight(18);
                spreadsheet.setAutoResizeMode
                        (JTable.AUTO_RESIZE_OFF);
                try {
                    for (int i = 0; i < 12; i++) {
                        TableColumn a = spreadsheet.getColumnModel().getColumn(i);
                        a.setPreferredWidth(150);
                    }
                } catch (Exception e) {
                }

                // The due and paid sums come from the same Statement, one after the other, after
                // the grid rows have been read.
                ResultSet rs2 = stmt.executeQuery(sql2);
                while (rs2.next()) {
                    amountdue.setText(rs2.getString(1));
                    check1 = rs2.getString(1);
                    helpChk = rs2.getString(1);
                }

                ResultSet rs3 = stmt.executeQuery(sql3);
                while (rs3.next()) {
                    amountpaid.setText(rs3.getString(1));
                    check = rs3.getString(1);
                }
                if (check1 == null) {
                    amountdue.setText("0.0");
                }
                if (check == null) {
                    amountpaid.setText("0.0");
                }
                try {
                    balance.setText(Double.toString(Double.parseDouble(amountdue.getText()) - Double.parseDouble(amountpaid.getText())));
                } catch (Exception e) {
                }

                if (helpChk == null) {
                    JOptionPane.showMessageDialog(null, "Sorry No Transaction Found For The Selected Criteria.");
                    DefaultTableModel model = (DefaultTableModel) spreadsheet.getModel();
                    for (int i = 0; model.getRowCount() > i;) {
                        model.removeRow(i);
                    }
                }
            }
        } catch (SQLException sqlex) {
            System.out.println(sqlex.toString());
            // Also prints the full stack trace, unlike the other loaders.
            sqlex.printStackTrace();
        }
    }

    public void toPrint() {
        // Asks for a heading, then prints the table through JTable.print, which shows the system
        // print dialog and returns false when the user cancels it.
        String heading = JOptionPane.showInputDialog("Please Type a heading for your printing job.");
        // JTable printed has been initialised before the method is called

        MessageFormat header = new MessageFormat(heading);
        // Header and footer are MessageFormat patterns. JTable fills {0} with the page number,
        // giving Page 1, Page 2 and so on, and braces or single quotes typed into the heading are
        // read as pattern syntax too.
        MessageFormat footer = new MessageFormat("Page {0}");

        boolean fitWidth = true;
        // fitWidth is fixed to true, so the mode is always FIT_WIDTH, which scales the table down
        // to fit the page width.
        JTable.PrintMode mode = fitWidth ? JTable.PrintMode.FIT_WIDTH
                : JTable.PrintMode.NORMAL;

        try {
            boolean complete = spreadsheet.print(
                    mode,
                    header,
                    footer);
            // The success message appears only when printing completed. A cancelled dialog returns
            // false and shows nothing.
            if (complete) {
                JOptionPane.showMessageDialog(null, "Print Job Has Finished Successfully ");

            }
        } catch (Exception pe) {
            // A PrinterException or any other failure is shown to the user as its message text.
            JOptionPane.showMessageDialog(null, pe.getMessage());
        }
    }

    /**
     * Creates and lays out every component with nested GroupLayouts and wires each button,
     * clickable label and key listener to its handler. The left panel stacks the search controls
     * as invoice, purchase ID, vendor, single date and date range. The right panel holds the
     * table, the three totals and the action icons.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jLabel4 = new JLabel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jLabel11 = new JLabel();
        reportIcon = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        purchaseid = new JTextField();
        jSeparator2 = new JSeparator();
        jLabel16 = new JLabel();
        jButton1 = new JButton();
        jDateChooser1 = new JDateChooser();
        jButton2 = new JButton();
        jSeparator3 = new JSeparator();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jDateChooser2 = new JDateChooser();
        jLabel19 = new JLabel();
        jDateChooser3 = new JDateChooser();
        jButton3 = new JButton();
        jSeparator4 = new JSeparator();
        jLabel14 = new JLabel();
        vendor = new JTextField();
        jButton4 = new JButton();
        invoice = new JTextField();
        jButton5 = new JButton();
        jSeparator5 = new JSeparator();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        spreadsheet = new JTable();
        jSeparator1 = new JSeparator();
        jLabel3 = new JLabel();
        amountdue = new JLabel();
        jLabel5 = new JLabel();
        amountpaid = new JLabel();
        jLabel7 = new JLabel();
        balance = new JLabel();
        printReport = new JLabel();
        eportToExcel = new JLabel();
        refresh = new JLabel();
        ledgerOpen = new JLabel();

        // Closing disposes only this frame rather than exiting the application.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 51, 102), 5));

        jPanel2.setBackground(new Color(0, 51, 102));
        jPanel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setText("Purchase Analysis");

        jLabel4.setFont(new Font("Tahoma", 3, 11)); // NOI18N
        jLabel4.setForeground(new Color(255, 255, 255));
        jLabel4.setText("Open Payment History");
        jLabel4.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking this header label opens the payment history window.
        jLabel4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel4MouseClicked(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel1)
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel4)
                    .addGap(30, 30, 30))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                    .addContainerGap(19, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(jLabel4))
                    .addContainerGap())
        );

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204), 2));

        jPanel4.setBackground(new Color(102, 0, 0));
        jPanel4.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        jLabel11.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        jLabel11.setForeground(new Color(255, 255, 255));
        jLabel11.setText("Search Criteria");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel11)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel11)
                    .addContainerGap())
        );

        jLabel12.setText("Invoice No.:");

        jLabel13.setText("Purchase ID:");

        jLabel16.setText("Date:");

        jButton1.setText("Search");
        // jButton1 sits under the purchase ID field and runs PopulatepurchaseDetailAll.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Search");
        // jButton2 sits under the single date chooser and runs the one-day search.
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel17.setText("Date Range:");

        jLabel18.setText("From:");

        jLabel19.setText("To:");

        jButton3.setText("Search");
        // jButton3 sits under the From and To choosers and runs the date-range search.
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jLabel14.setText("Vendor:");

        // keyReleased fires for every key, including arrows and Shift, so each release reruns the
        // prefix queries against the database.
        vendor.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                vendorKeyReleased(evt);
            }
        });

        jButton4.setText("Search");
        // jButton4 runs the exact vendor-name search, which, unlike the typing search, shows a
        // message when nothing matches.
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setText("Search");
        // jButton5 sits under the invoice field and runs the invoice search.
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jSeparator2)
                .addComponent(jSeparator3)
                .addComponent(jSeparator4, Alignment.TRAILING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(jLabel12)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(jButton5)
                                    .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(invoice)))
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGap(37, 37, 37)
                                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                                        .addComponent(reportIcon, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jButton3)
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                            .addComponent(jButton2)
                                            .addGap(2, 2, 2))))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGap(79, 79, 79)
                                    .addComponent(jButton1)))
                            .addGap(0, 70, Short.MAX_VALUE))
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(jLabel16)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jDateChooser1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(jLabel17)
                                    .addGap(0, 0, Short.MAX_VALUE))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGap(12, 12, 12)
                                    .addComponent(jLabel19)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jDateChooser3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(jLabel18)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jDateChooser2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(jLabel14)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(vendor)))))
                    .addContainerGap())
                .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jButton4)
                    .addGap(67, 67, 67))
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel13)
                    .addGap(7, 7, 7)
                    .addComponent(purchaseid)
                    .addContainerGap())
                .addComponent(jSeparator5)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel12)
                        .addComponent(invoice, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED, 14, Short.MAX_VALUE)
                    .addComponent(jButton5)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jSeparator5, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel13)
                        .addComponent(purchaseid, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(7, 7, 7)
                    .addComponent(jButton1)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(vendor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel14))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jButton4)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jDateChooser1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel16))
                    .addGap(18, 18, 18)
                    .addComponent(jButton2)
                    .addGap(18, 18, 18)
                    .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabel17)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel18, Alignment.TRAILING)
                        .addComponent(jDateChooser2, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel19, Alignment.TRAILING)
                        .addComponent(jDateChooser3, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(22, 22, 22)
                    .addComponent(jButton3)
                    .addGap(18, 18, 18)
                    .addComponent(reportIcon, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        jPanel5.setBackground(new Color(255, 255, 255));
        jPanel5.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204), 2));

        jPanel6.setBackground(new Color(102, 0, 0));
        jPanel6.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        jLabel2.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setText("Purchase History Spreadsheet");

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel2)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel2)
                    .addContainerGap())
        );

        // Four empty placeholder rows with generic titles, shown only until a loader installs a
        // real model.
        spreadsheet.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // The scroll pane supplies the table header and the horizontal scrolling that
        // AUTO_RESIZE_OFF relies on.
        jScrollPane1.setViewportView(spreadsheet);

        jSeparator1.setForeground(new Color(51, 0, 102));

        jLabel3.setText("Total Amount Due(NGN):");

        amountdue.setFont(new Font("Arial", 1, 11)); // NOI18N
        // Reads "N/A" until the first loader writes a total.
        amountdue.setText("N/A");

        jLabel5.setText("Total Amount Paid:(NGN):");

        amountpaid.setFont(new Font("Arial", 1, 11)); // NOI18N
        amountpaid.setText("N/A");

        jLabel7.setText("Total Balance(NGN:");

        balance.setFont(new Font("Arial", 1, 11)); // NOI18N
        balance.setText("N/A");

        printReport.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // These image labels act as buttons. mouseClicked fires only when press and release happen
        // at the same spot.
        printReport.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                printReportMouseClicked(evt);
            }
        });

        eportToExcel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        eportToExcel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                eportToExcelMouseClicked(evt);
            }
        });

        refresh.setCursor(new Cursor(Cursor.HAND_CURSOR));
        refresh.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                refreshMouseClicked(evt);
            }
        });

        ledgerOpen.setCursor(new Cursor(Cursor.HAND_CURSOR));
        ledgerOpen.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                ledgerOpenMouseClicked(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jSeparator1)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addGap(49, 49, 49)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLabel7)
                        .addComponent(jLabel5)
                        .addComponent(jLabel3))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(amountdue, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                            .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(amountpaid, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
                                .addComponent(balance, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE))
                            .addGap(54, 54, 54)
                            .addGroup(jPanel5Layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(printReport, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
                                .addComponent(ledgerOpen, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(eportToExcel, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)))
                    .addGap(16, 16, 16)
                    .addComponent(refresh, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 1029, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(1, 1, 1)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                            .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel3)
                                .addComponent(amountdue))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel5)
                                .addComponent(amountpaid)))
                        .addComponent(printReport, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                        .addComponent(eportToExcel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                        .addComponent(refresh, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel7)
                            .addComponent(balance))
                        .addComponent(ledgerOpen, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(26, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addContainerGap())))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the frame to the preferred sizes set above, including the 1029-pixel-wide table
        // scroll pane.
        pack();
    }

    private void printReportMouseClicked(MouseEvent evt) {
        // Hands the table and fixed title strings to a Java2PDF runnable on a new thread, so this
        // click handler returns at once while that task runs.
        Thread t = new Thread(new Java2PDF(spreadsheet, "report", "All", "2009-2010", "All reports"));
        t.start();
    }

    private void eportToExcelMouseClicked(MouseEvent evt) {
        try {
            // Writes the table to a fixed Windows path. A failure only prints a stack trace, and
            // the success message is skipped.
            ExcelExporter exp = new ExcelExporter();
            exp.fillData(spreadsheet, new File("C:/DatabaseReports/TransactionReport.xls"));
            JOptionPane.showMessageDialog(null, "Data Exported Successfully to C:/DatabaseReports/TransactionReport.xls", "Message", JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Runs whether or not the export succeeded. cmd /c start asks the Windows shell to
            // open the file with its associated program, and the escaped quotes give the path text
            // C:\"DatabaseReports"\TransactionReport.xls. It works only where cmd exists.
            Runtime.getRuntime().exec("cmd /c start " + "C:\\\"DatabaseReports\"\\TransactionReport.xls");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void refreshMouseClicked(MouseEvent evt) {
        // Reloads every purchase, then clears the purchase ID field and resets the choosers to
        // now. The invoice and vendor fields keep their text.
        AllPurchases();
        purchaseid.setText("");
        jDateChooser1.setDate(now);
        jDateChooser2.setDate(now);
        jDateChooser3.setDate(now);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Purchase ID search that takes the paid total from PaymentHistory; PopulatePurchaseDetail
        // is a separate variant that reads stored balances.
        PopulatepurchaseDetailAll();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        PopulateDatePurchaseDetailAll();
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        PopulateDateRangePurchaseDetailAll();
    }
    /**
     * These three fields carry the selected row's vendor ID, invoice number and vendor name from
     * ledgerOpenMouseClicked to the inner ledgerNavigation1 dialog. The dialog reads them as
     * outer-instance fields when a button is pressed.
     */
    String OpenVendor = "";
    String OpenInvoice = "";
    String vendorName = "";
    // Variables declaration - do not modify
    private JLabel amountdue;
    private JLabel amountpaid;
    private JLabel balance;
    private JLabel eportToExcel;
    private JTextField invoice;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    /**
     * The single-date chooser. All loaders format its date, and the one-day search filters by it.
     */
    private JDateChooser jDateChooser1;
    /**
     * The From end of the date range.
     */
    private JDateChooser jDateChooser2;
    /**
     * The To end of the date range.
     */
    private JDateChooser jDateChooser3;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JLabel ledgerOpen;
    private JLabel printReport;
    private JTextField purchaseid;
    private JLabel refresh;
    private JLabel reportIcon;
    /**
     * The one table that every loader, the print and export handlers and the ledger handler work
     * on.
     */
    private JTable spreadsheet;
    private JTextField vendor;
    // End of variables declaration

    private void ledgerOpenMouseClicked(MouseEvent evt) {
        // For each selected row, copies the vendor name, invoice and vendor ID into the shared
        // fields and opens the modal ledger choice dialog. Any exception raised in this handler is
        // caught and dropped without a message.
        try {
            // getSelectedRow returns -1 when nothing is selected, which leads to the error dialog
            // instead.
            if (spreadsheet.getSelectedRow() != -1) {
                // These are view row indexes. No sorter is installed on this table, so they equal
                // model indexes.
                int[] selected = spreadsheet.getSelectedRows();
                for (int i = 0; i < spreadsheet.getRowCount(); i++) {
                    int row = selected[i];
                    // Column indexes follow the SELECT order: 1 is the vendor name, 8 the
                    // InvoiceNo and 9 the Vendor_ID. Reordering the query columns changes what the
                    // ledger receives.
                    vendorName = (String) spreadsheet.getValueAt(row, 1);
                    OpenInvoice = (String) spreadsheet.getValueAt(row, 8);
                    OpenVendor = (String) spreadsheet.getValueAt(row, 9);
                    // The fields must be set before this line. The dialog is modal, so setVisible
                    // blocks until it closes, and its buttons read the fields while it is open.
                    ledgerNavigation1 cl = new ledgerNavigation1(this, true);
                    cl.setLocationRelativeTo(null);
                    cl.setVisible(true);
                }
            } else {
                JOptionPane.showMessageDialog(this, "No transaction selected to open leger.", "Loading Error",
                        JOptionPane.ERROR_MESSAGE);
            }

        } catch (Exception e) {
        }
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        // Exact-name vendor search, triggered by jButton4.
        PopulatepurchaseDetailVendor();
    }

    private void vendorKeyReleased(KeyEvent evt) {
        // Reruns the prefix search for the current vendor text after each key.
        PopulatepurchaseDetailVendor2();
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        // Invoice search, triggered by jButton5.
        PopulatePurchaseInvoiceDetail();
    }

    private void jLabel4MouseClicked(MouseEvent evt) {
        // Each click creates a new PaymentHistory window centred on the screen.
        PaymentHistory ph = new PaymentHistory();
        ph.setLocationRelativeTo(null);
        ph.setVisible(true);
    }

    /**
     * Modal dialog that offers two ledger views for the row chosen in the outer frame. As a
     * non-static inner class, it reads vendorName, OpenInvoice and OpenVendor straight from the
     * PurchaseAnalysis instance that created it.
     */
    class ledgerNavigation1 extends JDialog {

        /** Creates new form ledgerNavigation1 */
        public ledgerNavigation1(Frame parent, boolean modal) {
            // With modal true, input to the parent is blocked while the dialog is open, and the
            // caller's setVisible waits until it closes.
            super(parent, modal);
            initComponents();
        }

        private void initComponents() {

            jPanel1 = new JPanel();
            jPanel2 = new JPanel();
            jLabel1 = new JLabel();
            allledger = new JButton();
            jSeparator1 = new JSeparator();
            singleledger = new JButton();

            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

            jPanel1.setBackground(new Color(255, 255, 255));
            jPanel1.setBorder(BorderFactory.createLineBorder(new Color(102, 0, 0), 2));

            jPanel2.setBackground(new Color(0, 51, 102));
            jPanel2.setBorder(new SoftBevelBorder(BevelBorder.RAISED));

            jLabel1.setForeground(new Color(255, 255, 255));
            jLabel1.setText("Ledger Navigation Option");

            GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
            jPanel2.setLayout(jPanel2Layout);
            jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel1)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );
            jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addGap(0, 13, Short.MAX_VALUE)
                        .addComponent(jLabel1))
            );

            // Opens the ledger for every transaction of the selected vendor.
            allledger.setText("Open all  ledger for selected vendor");
            allledger.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    allledgerActionPerformed(evt);
                }
            });

            jSeparator1.setOrientation(SwingConstants.VERTICAL);

            // Opens the ledger limited to the selected row's invoice.
            singleledger.setText("Open ledger for selected invoice");
            singleledger.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    singleledgerActionPerformed(evt);
                }
            });

            GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
            jPanel1.setLayout(jPanel1Layout);
            jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(allledger)
                        .addGap(21, 21, 21)
                        .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(singleledger)
                        .addContainerGap())
            );
            jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(singleledger)
                                .addGap(23, 23, 23))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                    .addComponent(allledger)
                                    .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(22, Short.MAX_VALUE))))
            );

            GroupLayout layout = new GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
            layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );

            pack();
        }

        private void allledgerActionPerformed(ActionEvent evt) {
            // Passes only the vendor ID, marks itemcount "All", and disposes this dialog before
            // showing the ledger, so the outer handler's blocked setVisible can return once this
            // handler ends.
            CreditVendorLeger cvl = new CreditVendorLeger();
            cvl.jLabel2.setText(vendorName);
            cvl.getTransaction(OpenVendor);
            cvl.itemcount.setText("All");
            cvl.setLocationRelativeTo(null);
            this.dispose();
            cvl.setVisible(true);
        }

        private void singleledgerActionPerformed(ActionEvent evt) {
            // Passes the invoice and the vendor ID to getTransaction2 and marks the view
            // "Invoice". Otherwise it runs the same steps as the all-ledger button.
            CreditVendorLeger cvl = new CreditVendorLeger();
            cvl.jLabel2.setText(vendorName);
            cvl.getTransaction2(OpenInvoice, OpenVendor);
            cvl.itemcount.setText("Invoice");
            cvl.setLocationRelativeTo(null);
            this.dispose();
            cvl.setVisible(true);
        }
        // Variables declaration - do not modify
        private JButton allledger;
        private JLabel jLabel1;
        private JPanel jPanel1;
        private JPanel jPanel2;
        private JSeparator jSeparator1;
        private JButton singleledger;
        // End of variables declaration
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Switches to the Nimbus look and feel when it is installed; otherwise the default stays.
        // Any failure is logged under TransactionAnalysis's class name, and startup continues.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(TransactionAnalysis.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(TransactionAnalysis.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(TransactionAnalysis.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(TransactionAnalysis.class.getName()).log(Level.SEVERE, null, ex);
        }

        /*
         * Create and display the form
         */
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Created through invokeLater, so the frame and the queries its constructor runs
                // happen on the event dispatch thread, where Swing components are meant to be
                // created.
                new PurchaseAnalysis().setVisible(true);
            }
        });
    }
}
