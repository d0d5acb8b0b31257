/*
 * Builds a spreadsheet in two steps with the jxl library. writeHeaders creates a workbook file
 * with one sheet whose first row holds column titles. exportData then reopens that file, copies it
 * and adds data rows below, reporting SUCCESS or FAILURE through a callback. Cell styles live in
 * static fields that initFormats fills. writeHeaders calls initFormats, and exportData reads
 * headerFormat from it, so writeHeaders must run first in the same process. Both methods close the
 * workbook on every path.
 */
package app.export;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExcelExporter {
    /**
     * FAILURE and SUCCESS are the values passed to exportData's callback; getSuccessCode returns
     * SUCCESS (1).
     */
    public static final int FAILURE = 0;
    @Nullable
    public static WritableFont titleFont;
    @Nullable
    public static WritableCellFormat titleFormat;
    @Nullable
    public static WritableFont contentFont;
    @Nullable
    public static WritableCellFormat contentFormat;
    @Nullable
    public static WritableFont headerFont;
    @Nullable
    public static WritableCellFormat headerFormat;
    @NotNull
    public static final ExcelExporter INSTANCE = new ExcelExporter();
    public static final int SUCCESS = 1;

    /**
     * Recreates every font and format on each call. A WriteException is only printed, so any field
     * not yet reached keeps its previous value, which is null on the first call.
     */
    public final void initFormats() {
        try {
            titleFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            titleFont.setColour(Colour.LIGHT_BLUE);
            titleFormat = new WritableCellFormat(titleFont);
            titleFormat.setAlignment(Alignment.CENTRE);
            titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            titleFormat.setBackground(Colour.VERY_LIGHT_YELLOW);
            // contentFormat (bold, grey background) styles the title row in writeHeaders;
            // headerFormat (plain) styles the data rows in exportData.
            contentFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            contentFormat = new WritableCellFormat(contentFont);
            contentFormat.setAlignment(Alignment.CENTRE);
            contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            contentFormat.setBackground(Colour.GRAY_25);
            headerFont = new WritableFont(WritableFont.ARIAL, 10);
            headerFormat = new WritableCellFormat(headerFont);
            headerFormat.setAlignment(Alignment.CENTRE);
            headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh workbook for filePath, creating the file first if needed, with one sheet at
     * index 0 named sheetName.
     */
    public final void writeHeaders(@Nullable String filePath, @Nullable String sheetName, @NotNull String[] colName) {
        initFormats();
        WritableWorkbook workbook = null;
        try {
            try {
                File file = new File(filePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                workbook = Workbook.createWorkbook(file);
                WritableSheet sheet = workbook.createSheet(sheetName, 0);
                // The file path is written as a label at (0,0). When colName is non-empty, the
                // first column title is added at the same cell and takes its place.
                sheet.addCell(new Label(0, 0, filePath, titleFormat));
                for (int column = 0; column < colName.length; column++) {
                    sheet.addCell(new Label(column, 0, colName[column], contentFormat));
                }
                // Row 0 gets height 340; data rows in exportData use 350.
                sheet.setRowView(0, 340);
                workbook.write();
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is printed and rethrown, so the outer catch can close the workbook
                // before it propagates.
                throw e;
            }
        } catch (Throwable th) {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // rethrowUnchecked lets a checked IOException or WriteException leave this method
            // unchanged without a throws clause.
            throw rethrowUnchecked(th);
        }
        // Reached only when nothing was thrown; a failure while closing is printed and not
        // reported.
        try {
            workbook.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int getSuccessCode() {
        return SUCCESS;
    }

    /**
     * An empty dataList reports FAILURE without touching the file.
     */
    public final void exportData(@NotNull List<? extends ArrayList<String>> dataList, @NotNull String filePath, @NotNull Function1<? super Integer, Unit> callback) {
        if (!dataList.isEmpty()) {
            WritableWorkbook workbook = null;
            InputStream inputStream = null;
            try {
                new WorkbookSettings().setEncoding("UTF-8");
                // Reads the existing workbook at filePath and opens a writable copy aimed at the
                // same path. The file must already hold a jxl workbook, such as one from
                // writeHeaders; otherwise the catch reports FAILURE.
                inputStream = new FileInputStream(new File(filePath));
                workbook = Workbook.createWorkbook(new File(filePath), Workbook.getWorkbook(inputStream));
                WritableSheet sheet = workbook.getSheet(0);
                int rowCount = dataList.size();
                int rowIndex = 0;
                while (rowIndex < rowCount) {
                    ArrayList<String> row = dataList.get(rowIndex);
                    int columnCount = row.size();
                    for (int column = 0; column < columnCount; column++) {
                        // Data row i goes to sheet row i+1, below the title row.
                        sheet.addCell(new Label(column, rowIndex + 1, row.get(column), headerFormat));
                        // Columns only ever widen. The new width in characters is the larger of
                        // the current width (size / 256) and the text length plus padding: 8 for
                        // texts of up to 5 characters, 5 for longer ones. For example, "abc" needs
                        // at least 11, and a 10-character text needs at least 15.
                        if (row.get(column).length() <= 5) {
                            sheet.setColumnView(column, Math.max(sheet.getColumnView(column).getSize() / 256, row.get(column).length() + 8));
                        } else {
                            sheet.setColumnView(column, Math.max(sheet.getColumnView(column).getSize() / 256, row.get(column).length() + 5));
                        }
                    }
                    rowIndex++;
                    // After the increment, rowIndex equals the sheet row just written, so that row
                    // gets height 350.
                    sheet.setRowView(rowIndex, 350);
                }
                // SUCCESS is reported only after the whole sheet is written. Any exception before
                // that is printed and reported as FAILURE.
                workbook.write();
                callback.invoke(SUCCESS);
            } catch (Exception e) {
                e.printStackTrace();
                callback.invoke(FAILURE);
            } finally {
                // The workbook is closed before the input stream it was copied from; close errors
                // are only printed.
                if (workbook != null) {
                    try {
                        workbook.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            callback.invoke(FAILURE);
        }
    }

    // Lets checked exceptions pass to callers without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable is thrown as is.
        // The declared RuntimeException is never returned; it only lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }
}
