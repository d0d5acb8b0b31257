/*
 * Validates and normalizes GBK-encoded expression files line by line, and offers generic GBK line
 * reading and writing helpers. convertFile drives the main path: each line goes through
 * normalizeLine, then parseLine splits it into an integer value and a right-hand expression, and
 * SpecValidator.sdsSpecHet judges the pair. Lines are copied into a temp file under the debug
 * directory until the first invalid one. The returned ConvertResult carries the temp path and, if
 * any line failed, a message listing the failing line numbers.
 */
package app.codec;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.export.ShareFiles;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class ExpressionFileUtils {

    // 逐行处理，返回 false 时停止读取
    public interface LineProcessor {
        boolean processLine(String line);
    }

    /**
     * Returns null when the source cannot be opened or read. Otherwise path is set, and error
     * stays empty only if every line validated; line numbers in the message are 1-based.
     */
    public static ConvertResult convertFile(String filePath) {
        ConvertResult convertResult = new ConvertResult();
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new
                    FileInputStream(filePath), "gbk"));
            // 规范化后的内容写入临时文件
            String tmpOutPutFile = ShareFiles.Companion.getDebugFileDir() + File.separator + FileUtils.getFileNameNoExtension(filePath) + "_tmp.txt";
            // The temp name reuses the source's base name, so two sources with the same base name
            // share one temp file; FileOutputStream then truncates it.
            FileUtils.createOrExistsFile(tmpOutPutFile);
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmpOutPutFile), "gbk"));
            //搜索表达式
            String line = reader.readLine();
            StringBuilder builder = new StringBuilder();
            int lineNumber = 1;
            while (line != null) {
                line = normalizeLine(line);
                Pair<Integer, String> pair = parseLine(line);
                // A line parseLine rejects counts as invalid without reaching the validator.
                boolean isValid = pair != null && SpecValidator.sdsSpecHet(pair.second, pair.first);
                if (!isValid) {
                    builder.append(lineNumber).append(",");
                }
                lineNumber++;
                // Once builder holds a number it never empties, so writing stops for good at the
                // first invalid line. Written lines are in normalized form.
                if (builder.length() == 0) {
                    writer.write(line);
                    writer.newLine();
                }
                line = reader.readLine();
            }
            if (builder.length() > 0) {
                // Drops the trailing comma, e.g. "3,7," becomes "3,7" in the message.
                builder.deleteCharAt(builder.length() - 1);
                convertResult.error = String.format("第%s 行表达式错误", builder.toString());
            }
            convertResult.path = tmpOutPutFile;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs after both streams are closed. A non-empty error is only set just before path
            // is assigned, so the partial temp file is removed and the caller gets the message
            // with a path that no longer exists.
            if (!convertResult.error.isEmpty()) {
                FileUtils.delete(convertResult.path);
            }
        }
        return convertResult;
    }


    public static String normalizeDashes(String input) {
        input = input.toLowerCase();
        input = input.replace("－", "-"); // 全角转半角
        return input;
    }

    /**
     * Lowercases, strips ASCII spaces and maps full-width tilde, comma, parentheses and minus to
     * ASCII, so parseLine only has to split on ASCII characters.
     */
    public static String normalizeLine(String line) {
        line = line.toLowerCase();
        line = line.replace(" ", "");
        line = line.replace("～", "~");
        line = line.replace("，", ",");
        line = line.replace("（", "(");
        line = line.replace("）", ")");
        line = line.replace("－", "-");
        return line;
    }

    /**
     * Pairs the number after the opening parenthesis with the text after '=', or returns null.
     * Example: "(12-34)=abc" splits into "(12-34)" and "abc"; splitting the left on '-' gives
     * "(12" and "34)", so the value is 12. No '=', several '=' or an empty right side fail the
     * length check.
     */
    public static Pair<Integer, String> parseLine(String line) {
        String[] tmps = line.split("=");
        Pair<Integer, String> pair = null;
        if (tmps.length == 2) {
            String leftExpr = tmps[0];
            int leftIndex = leftExpr.indexOf("(");
            int rightIndex = leftExpr.indexOf(")");
            if (leftIndex >= 0 && rightIndex >= 0) {
                String rightExpr = tmps[1];
                String[] tmps2 = leftExpr.split("-");
                if (tmps2.length == 2) {
                    String beginExpr = tmps2[0];
                    leftIndex = beginExpr.indexOf("(");
                    if (leftIndex >= 0) {
                        String valueTxt = beginExpr.substring(leftIndex + 1);
                        if (!valueTxt.isEmpty() && TextUtils.isDigitsOnly(valueTxt)) {
                            try {
                                // isDigitsOnly accepts digit runs of any length, so parsing can
                                // still exceed int.
                                int value = Integer.parseInt(valueTxt);
                                pair = new Pair<>(value, rightExpr);
                            } catch (NumberFormatException e) {
                                // 超出 int 范围，按无效行处理
                            }
                        }
                    }
                } else if (tmps2.length > 2) {
                    // With three or more dash pieces the second piece is the value: "(-5-9)=x"
                    // gives "(", "5", "9)", so 5.
                    String valueTxt = tmps2[1];
                    if (!valueTxt.isEmpty() && TextUtils.isDigitsOnly(valueTxt)) {
                        try {
                            int value = Integer.parseInt(valueTxt);
                            pair = new Pair<>(value, rightExpr);
                        } catch (NumberFormatException e) {
                            // 超出 int 范围，按无效行处理
                        }
                    }
                }
            }
        }
        return pair;
    }

    /**
     * Stops early when the processor returns false. Open and read failures are only printed, so a
     * caller cannot tell them apart from an empty file.
     */
    public static void readLines(String filePath, LineProcessor lineProcessor) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new
                    FileInputStream(filePath), "gbk"));
            String line = reader.readLine();
            while (line != null) {
                Log.d("JbfFileUtils", "readFromSdcard: " + line);
                boolean goOn = lineProcessor.processLine(line);
                if (!goOn) {
                    break;
                }
                line = reader.readLine();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Overwrites the file as GBK and ends every line, the last included, with a line separator;
     * failures are printed and swallowed.
     */
    public static void writeLines(String filePath, ArrayList<String> lines) {
        BufferedWriter writer = null;
        OutputStreamWriter writer1 = null;
        try {
            writer1 = new OutputStreamWriter(new FileOutputStream(filePath), "gbk");
            writer = new BufferedWriter(writer1);
            for (String line : lines) {
                writer.write(line);
                writer.newLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (writer1 != null) {
                try {
                    writer1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
