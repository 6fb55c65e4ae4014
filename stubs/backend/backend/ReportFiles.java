package backend;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the backend stand-in (test code): a generated report's file, as the report run's file link serves it. The
 * run's rows are computed from the stored track of the run's vehicles (all the user's when it names none) over the
 * run's dates: the moving stretches for a trip report, the stops for a stoppage report (the report's "kind"), under
 * the report's headers; they are written as a PDF (one text page per 50 rows), a CSV or an XLSX workbook. The sign-in
 * screen's agreements are written as such a PDF too (Endpoints, legal/{name}).
 */
final class ReportFiles {
    private static final int ROWS_PER_PAGE = 50;

    private ReportFiles() {
    }

    static BackendServer.FileBody file(Req r, JsonObject run, String type) throws HttpError {
        List<List<String>> table = table(r, run);
        switch (type) {
            case "pdf":
                return new BackendServer.FileBody("application/pdf", pdf(Endpoints.str(run, "report_name"), table));
            case "csv":
                return new BackendServer.FileBody("text/csv", csv(table));
            case "xlsx":
                return new BackendServer.FileBody("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", xlsx(table));
            default:
                throw new HttpError(404, "No such file type: " + type);
        }
    }

    /** The header row, then one row per stretch of each vehicle, oldest first. */
    static List<List<String>> table(Req r, JsonObject run) throws HttpError {
        JsonObject report = Endpoints.find(r.server, "reports", run.get("report_id").getAsLong());
        List<List<String>> rows = new ArrayList<>();
        List<String> head = new ArrayList<>();
        for (JsonElement h : report.getAsJsonArray("headers")) head.add(h.getAsString());
        rows.add(head);
        JsonObject filters = run.getAsJsonObject("filters");
        long from = filters.has("start_time") ? filters.get("start_time").getAsLong() : 0;
        long to = filters.has("end_time") ? filters.get("end_time").getAsLong() : Long.MAX_VALUE;
        boolean trips = "trips".equals(Endpoints.str(report, "kind"));
        List<String> chosen = new ArrayList<>();
        JsonElement ids = run.getAsJsonObject("report_run_params").get("truck_number");
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) chosen.add(id.getAsString());
        for (JsonObject v : r.server.collection("vehicles")) {
            if (!chosen.isEmpty() && !chosen.contains(v.get("id").getAsString())) continue;
            String number = Endpoints.str(v, "number");
            for (JsonElement e : FleetEndpoints.stretches(VehicleTrackEndpoints.track(r, v.get("id").getAsLong(), from, to), trips)) {
                JsonObject s = e.getAsJsonObject();
                rows.add(trips
                        ? List.of(number, time(s.get("trip_start_time").getAsLong()), time(s.get("trip_end_time").getAsLong()),
                                s.getAsJsonObject("distance_with_unit").get("value").getAsString() + " km")
                        : List.of(number, s.has("address") && !s.get("address").isJsonNull() ? s.get("address").getAsString() : "",
                                s.get("duration").getAsString() + " h"));
            }
        }
        return rows;
    }

    private static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static byte[] csv(List<List<String>> table) {
        StringBuilder out = new StringBuilder();
        for (List<String> row : table) {
            List<String> cells = new ArrayList<>();
            for (String c : row) cells.add(c.matches(".*[\",\\n].*") ? "\"" + c.replace("\"", "\"\"") + "\"" : c);
            out.append(String.join(",", cells)).append("\r\n");
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A plain PDF: Courier text lines, the columns padded to their widest cell; the title on each page. */
    static byte[] pdf(String title, List<List<String>> table) {
        int[] widths = new int[table.get(0).size()];
        for (List<String> row : table) for (int i = 0; i < row.size(); i++) widths[i] = Math.max(widths[i], row.get(i).length());
        List<String> lines = new ArrayList<>();
        for (List<String> row : table) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < row.size(); i++) line.append(String.format("%-" + (widths[i] + 2) + "s", row.get(i)));
            lines.add(line.toString().trim());
        }
        int pages = Math.max(1, (lines.size() - 2) / ROWS_PER_PAGE + 1);
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder text = new StringBuilder("BT /F1 9 Tf 11 TL 36 800 Td (" + escape(title) + ") Tj T* T* (" + escape(lines.get(0)) + ") Tj");
            for (int i = 1 + p * ROWS_PER_PAGE; i < Math.min(lines.size(), 1 + (p + 1) * ROWS_PER_PAGE); i++) {
                text.append(" T* (").append(escape(lines.get(i))).append(") Tj");
            }
            text.append(" ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7E]", "?");
    }

    /** An XLSX workbook of one sheet, its cells inline strings. */
    static byte[] xlsx(List<List<String>> table) {
        String ns = "http://schemas.openxmlformats.org/";
        StringBuilder sheet = new StringBuilder("<worksheet xmlns=\"" + ns + "spreadsheetml/2006/main\"><sheetData>");
        for (List<String> row : table) {
            sheet.append("<row>");
            for (String c : row) {
                sheet.append("<c t=\"inlineStr\"><is><t>")
                        .append(c.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</t></is></c>");
            }
            sheet.append("</row>");
        }
        sheet.append("</sheetData></worksheet>");
        String rel = "<Relationship Id=\"rId1\" Type=\"" + ns + "officeDocument/2006/relationships/";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            entry(zip, "[Content_Types].xml", "<Types xmlns=\"" + ns + "package/2006/content-types\">"
                    + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                    + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                    + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>"
                    + "<Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/></Types>");
            entry(zip, "_rels/.rels", "<Relationships xmlns=\"" + ns + "package/2006/relationships\">" + rel
                    + "officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>");
            entry(zip, "xl/workbook.xml", "<workbook xmlns=\"" + ns + "spreadsheetml/2006/main\" xmlns:r=\"" + ns
                    + "officeDocument/2006/relationships\"><sheets><sheet name=\"Report\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>");
            entry(zip, "xl/_rels/workbook.xml.rels", "<Relationships xmlns=\"" + ns + "package/2006/relationships\">" + rel
                    + "worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>");
            entry(zip, "xl/worksheets/sheet1.xml", sheet.toString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void entry(ZipOutputStream zip, String name, String xml) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
