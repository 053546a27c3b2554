/*
 * Shows the rows of one SQL query in a scrolling table under a dark title bar. The protected
 * constructor builds the frame and opens the connection, and load may only run after that, because
 * it prepares its statement on that connection. The public constructor chains to it and then loads
 * every payment joined to its vendor's company name. Subclasses pass their own title, add labels
 * to jPanel2 and call load with their query and its parameters, as the vendor ledger does.
 */
package Classes;

import core.DBAccess;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Lists every vendor payment with the vendor's company name.
 */
public class PaymentHistory extends JFrame {

    /**
     * Set once in the constructor. When opening fails, the error is logged and the field stays
     * null.
     */
    protected Connection connect;
    /**
     * Title bar; subclasses add their own labels after the title label.
     */
    protected JPanel jPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 5));
    protected JTable spreadsheet = new JTable();

    public PaymentHistory() {
        // The chained constructor runs first, so connect is set before this query is prepared.
        this("Payment History");
        load("select p.Vendor_ID,v.CompanyName[Vendor],p.PurchaseID as [Purchase ID],p.InvoiceNo,p.AmountPaid,p.PaymentDate from PaymentHistory p,Vendor v where p.Vendor_ID=v.Vendor_ID");
    }

    protected PaymentHistory(String title) {
        super(title);
        JPanel jPanel1 = new JPanel(new BorderLayout());
        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 51, 102), 5));
        jPanel2.setBackground(new Color(0, 51, 102));
        jPanel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        JLabel jLabel1 = new JLabel(title);
        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setForeground(new Color(255, 255, 255));
        jPanel2.add(jLabel1);
        JScrollPane jScrollPane1 = new JScrollPane(spreadsheet);
        jScrollPane1.setPreferredSize(new Dimension(900, 400));
        spreadsheet.setShowGrid(true);
        jPanel1.add(jPanel2, BorderLayout.NORTH);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        getContentPane().add(jPanel1);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        pack();
        try {
            // The frame is already built and packed when the connection opens, so a failed
            // connection still leaves a visible, empty table.
            connect = new DBAccess().getConnection();
        } catch (SQLException | ClassNotFoundException ex) {
            Logger.getLogger(PaymentHistory.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Replaces the table's rows and columns with the query's result, the values bound in order.
     */
    protected void load(String sql, String... values) {
        Vector columnNames = new Vector();
        Vector data = new Vector();
        try (PreparedStatement stmt = connect.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are 1-based, and each value fills the next ? in order. For
                // example, the vendor ledger's invoice query has four marks, and its four values
                // are vendor, invoice, vendor, invoice.
                stmt.setString(i + 1, values[i]);
            }
            ResultSet rs = stmt.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            int columns = md.getColumnCount();
            for (int i = 1; i <= columns; i++) {
                // Labels rather than names are used, so SQL aliases such as [Vendor] or [Amount
                // Due] become the column headers.
                columnNames.addElement(md.getColumnLabel(i));
            }
            while (rs.next()) {
                Vector row = new Vector(columns);
                for (int i = 1; i <= columns; i++) {
                    row.addElement(rs.getObject(i));
                }
                data.addElement(row);
            }
            // A new model replaces the old one only after every row has been read. If a query
            // fails, the table keeps its previous contents.
            spreadsheet.setModel(new DefaultTableModel(data, columnNames));
            spreadsheet.setRowHeight(18);
            // With auto-resize off and each column 150 pixels wide, a result wider than the
            // 900-pixel view scrolls sideways instead of being squeezed.
            spreadsheet.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            for (int i = 0; i < columns; i++) {
                spreadsheet.getColumnModel().getColumn(i).setPreferredWidth(150);
            }
        } catch (SQLException sqlex) {
            // Closing the statement also closes the result set, on success and on failure alike.
            System.out.println(sqlex.toString());
        }
    }
}
