package app.export;

import f.b0.f_2;
import f.b0.l;
import f.b0.o;
import f.b0.p;
import f.b0.q;
import f.v;
import f.w;
import f.z.a;
import f.z.b_2;
import f.z.c_2;
import f.z.e_2;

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
    public static final int FAILURE = 0;
    @Nullable
    public static l titleFont;
    @Nullable
    public static f.b0.k_2 titleFormat;
    @Nullable
    public static l contentFont;
    @Nullable
    public static f.b0.k_2 contentFormat;
    @Nullable
    public static l headerFont;
    @Nullable
    public static f.b0.k_2 headerFormat;
    @NotNull
    public static final ExcelExporter INSTANCE = new ExcelExporter();
    public static final int SUCCESS = 1;

    public final void initFormats() {
        try {
            titleFont = new l(l.r, 14, l.w);
            titleFont.C(e_2.T);
            titleFormat = new f.b0.k_2(titleFont);
            titleFormat.Y(a.d);
            titleFormat.c0(b_2.b, c_2.c);
            titleFormat.b0(e_2.O);
            contentFont = new l(l.r, 10, l.w);
            contentFormat = new f.b0.k_2(contentFont);
            contentFormat.Y(a.d);
            contentFormat.c0(b_2.b, c_2.c);
            contentFormat.b0(e_2.m0);
            headerFont = new l(l.r, 10);
            headerFormat = new f.b0.k_2(headerFont);
            contentFormat.Y(a.d);
            headerFormat.c0(b_2.b, c_2.c);
        } catch (q e) {
            e.printStackTrace();
        }
    }

    public final void writeHeaders(@Nullable String filePath, @Nullable String sheetName, @NotNull String[] colName) {
        initFormats();
        p workbook = null;
        try {
            try {
                File file = new File(filePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                workbook = v.c(file);
                o sheet = workbook.d(sheetName, 0);
                sheet.b(new f_2(0, 0, filePath, titleFormat));
                for (int column = 0; column < colName.length; column++) {
                    sheet.b(new f_2(column, 0, colName[column], contentFormat));
                }
                sheet.c(0, 340);
                workbook.f();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        } catch (Throwable th) {
            if (workbook != null) {
                try {
                    workbook.c();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            throw rethrowUnchecked(th);
        }
        try {
            workbook.c();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int getSuccessCode() {
        return SUCCESS;
    }

    public final void exportData(@NotNull List<? extends ArrayList<String>> dataList, @NotNull String filePath, @NotNull Function1<? super Integer, Unit> callback) {
        if (!dataList.isEmpty()) {
            p workbook = null;
            InputStream inputStream = null;
            try {
                new w().A("UTF-8");
                inputStream = new FileInputStream(new File(filePath));
                workbook = v.d(new File(filePath), v.j(inputStream));
                o sheet = workbook.e(0);
                int rowCount = dataList.size();
                int rowIndex = 0;
                while (rowIndex < rowCount) {
                    ArrayList<String> row = dataList.get(rowIndex);
                    int columnCount = row.size();
                    for (int column = 0; column < columnCount; column++) {
                        sheet.b(new f_2(column, rowIndex + 1, row.get(column), headerFormat));
                        if (row.get(column).length() <= 5) {
                            sheet.d(column, row.get(column).length() + 8);
                        } else {
                            sheet.d(column, row.get(column).length() + 5);
                        }
                    }
                    rowIndex++;
                    sheet.c(rowIndex, 350);
                }
                workbook.f();
                callback.invoke(SUCCESS);
            } catch (Exception e) {
                e.printStackTrace();
                callback.invoke(FAILURE);
            } finally {
                if (workbook != null) {
                    try {
                        workbook.c();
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
        throw (T) thrown;
    }
}
