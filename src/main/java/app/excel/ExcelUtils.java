/*
 * Reads the first sheet of an .xlsx file into a list of rows of strings, and writes a single-sheet
 * .xlsx from a title row plus data rows. Reading evaluates formulas through one FormulaEvaluator
 * per workbook and turns every cell into text. Writing builds the workbook in memory, then streams
 * it to the path and reports success as a boolean. Read errors and file write errors are printed
 * or turned into a result rather than thrown; bad input to writeExcel still throws.
 */
package app.excel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelUtils {
    //读取excel
    public String getCellValueAsString(Row row, int c, FormulaEvaluator formulaEvaluator) {
        // Stays empty for blank, error or other cell types, since only the boolean, numeric and
        // string cases below append to it.
        String cellValue = "";
        // A null cell or a null evaluation result ends in a NullPointerException, which is
        // swallowed so the caller gets the empty string.
        try {
            Cell cell = row.getCell(c);
            // Evaluating first means a formula cell reports the type and value of its result, not
            // the formula text.
            CellValue cellValue1 = formulaEvaluator.evaluate(cell);
            switch (cellValue1.getCellType()) {
                case BOOLEAN:
                    cellValue += cellValue1.getBooleanValue();
                    break;
                case NUMERIC:
                    double numericCellValue = cellValue1.getNumberValue();
                    // The date check reads the cell's own format, so a number shown as a date
                    // becomes dd/MM/yy text, while other numbers are appended as a Java double,
                    // e.g. 42 becomes "42.0".
                    if (DateUtil.isCellDateFormatted(cell)) {
                        double date = cellValue1.getNumberValue();
                        SimpleDateFormat formatter =
                                new SimpleDateFormat("dd/MM/yy");
                        cellValue = formatter.format(DateUtil.getJavaDate(date));
                    } else {
                        cellValue += numericCellValue;
                    }
                    break;
                case STRING:
                    cellValue += cellValue1.getStringValue();
                    break;
            }
        } catch (NullPointerException e) {
        }
        return cellValue;
    }

    /**
     * Rows that do not exist in the sheet are skipped, so an index in the result need not match
     * the sheet's row number. Any exception stops reading and returns the rows collected so far;
     * the workbook is closed in either case.
     */
    public ArrayList<ArrayList<String>> readExcel(String path) {
        ArrayList<ArrayList<String>> arr = new ArrayList<>();
        XSSFWorkbook workbook = null;
        try {
            workbook = new XSSFWorkbook(path);
            XSSFSheet sheet = workbook.getSheetAt(0);
            int rowNumbers = sheet.getLastRowNum() + 1; // 行数
            FormulaEvaluator formulaEvaluator = workbook.getCreationHelper().createFormulaEvaluator();
            for (int r = 0; r < rowNumbers; r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                // Columns are read by index from 0 up to the count of physically present cells in
                // this row.
                int cellNumbers = row.getPhysicalNumberOfCells();
                ArrayList<String> cell = new ArrayList<>();
                for (int c = 0; c < cellNumbers; c++) {
                    String value = getCellValueAsString(row, c, formulaEvaluator);
                    cell.add(value);
                }
                arr.add(cell); // 这里是二维数组
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return arr;
    }

    /**
     * If titles is null, only an empty sheet is written and datas is ignored. Otherwise each data
     * row must hold at least titles.size() entries, and any extra entries are dropped. Returns
     * false when the file could not be written.
     */
    public boolean writeExcel(String path, String id, List<String> titles, List<List<String>> datas) {
        int rowIndex = 0;
        XSSFWorkbook workbook = new XSSFWorkbook(); // 创建工作簿对象
        // createSafeSheetName replaces characters Excel forbids in sheet names and shortens long
        // names, so any id yields a usable sheet name.
        XSSFSheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(id));// 创建工作表
        if (titles != null) {
            org.apache.poi.ss.usermodel.Row xssfRow = sheet.createRow(rowIndex);
            int colIndex = 0;
            int titleSize = titles.size();
            for (int i = 0; i < titleSize; i++) {
                xssfRow.createCell(colIndex).setCellValue(titles.get(i));
                colIndex++;
            }
            // datas must be non-null once titles is given; data row k goes to sheet row k+1 under
            // the title row. For titles [A, B] and a row [1, 2, 3], the sheet gets A, B and then
            // 1, 2.
            for (List<String> rowData : datas) {
                rowIndex++;
                xssfRow = sheet.createRow(rowIndex);
                colIndex = 0;
                for (int i = 0; i < titleSize; i++) {
                    // colIndex moves in step with i, so a row shorter than titles throws
                    // IndexOutOfBoundsException before any file is opened.
                    xssfRow.createCell(colIndex).setCellValue(rowData.get(colIndex));
                    colIndex++;
                }
            }
        }
        FileOutputStream fileOutputStream = null;
        // A write error is reported by the result; the finally block still closes the stream.
        try {
            // Opening the stream creates or truncates the file at path; an exception here or while
            // writing makes the method return false.
            fileOutputStream = new FileOutputStream(path);
            workbook.write(fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
