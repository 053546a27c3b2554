package Classes;

import java.awt.Color;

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
        // Both placeholders take the vendor id: one for the purchases half of the union, one for
        // the payments half.
        load(ledger(""), vendorId, vendorId);
    }

    public void getTransaction2(String invoiceNo, String vendorId) {
        // The values follow the placeholders in order: vendor and invoice for the purchases, then
        // vendor and invoice again for the payments.
        load(ledger(" AND InvoiceNo=?"), vendorId, invoiceNo, vendorId, invoiceNo);
    }

    // The purchases and the payments, each narrowed by the same filter
    private static String ledger(String filter) {
        return "select PurchaseDate [Date],InvoiceNo [Invoice No],AmountDue [Amount Due],null [Amount Paid] from PurchaseHistory where Vendor_ID=?" + filter
                + " union all select PaymentDate,InvoiceNo,null,AmountPaid from PaymentHistory where Vendor_ID=?" + filter;
    }
}
