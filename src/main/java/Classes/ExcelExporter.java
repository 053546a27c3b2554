/*
 * Writes a table's model to a file as tab-separated lines, header names first, then one line per
 * row. The try-with-resources closes the writer even when a write fails.
 */
package Classes;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Writes a table as tab-separated text, which spreadsheet programs open as .xls.
 */
public class ExcelExporter {

    public void fillData(JTable table, File file) throws IOException {
        // The model is read, not the view, so the view's column order and sorting do not change
        // the output.
        TableModel model = table.getModel();
        try (FileWriter out = new FileWriter(file)) {
            for (int i = 0; i < model.getColumnCount(); i++) {
                out.write(model.getColumnName(i) + "\t");
            }
            out.write("\n");
            for (int i = 0; i < model.getRowCount(); i++) {
                for (int j = 0; j < model.getColumnCount(); j++) {
                    // String concatenation writes a null cell as the text null, and every field,
                    // the last one included, is followed by a tab.
                    out.write(model.getValueAt(i, j) + "\t");
                }
                out.write("\n");
            }
        }
    }
}
