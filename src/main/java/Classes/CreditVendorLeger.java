package Classes;

import java.awt.Color;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JLabel;

/**
 * A vendor's ledger: one row per purchase with its amount due and one per payment with its
 * amount paid, for all of the vendor's invoices or for one.
 */
public class CreditVendorLeger extends PaymentHistory {

    JLabel jLabel2 = new JLabel();
    JLabel itemcount = new JLabel();

    public CreditVendorLeger() {
        super("Vendor Ledger");
        jLabel2.setForeground(new Color(255, 255, 255));
        itemcount.setForeground(new Color(255, 255, 255));
        jPanel2.add(jLabel2);
        jPanel2.add(itemcount);
    }

    public void getTransaction(String vendorId) {
        load("", vendorId);
    }

    public void getTransaction2(String invoiceNo, String vendorId) {
        load(" AND InvoiceNo=?", vendorId, invoiceNo);
    }

    // The filter is applied to both halves, so the values are bound twice
    private void load(String filter, String... values) {
        String sql = "select PurchaseDate [Date],InvoiceNo [Invoice No],AmountDue [Amount Due],null [Amount Paid] from PurchaseHistory where Vendor_ID=?" + filter
                + " union all select PaymentDate,InvoiceNo,null,AmountPaid from PaymentHistory where Vendor_ID=?" + filter;
        try (PreparedStatement stmt = connect.prepareStatement(sql)) {
            for (int i = 0; i < 2 * values.length; i++) {
                stmt.setString(i + 1, values[i % values.length]);
            }
            fill(spreadsheet, stmt);
        } catch (SQLException sqlex) {
            System.out.println(sqlex.toString());
        }
    }
}
