package br.com.lorlavan.stub;

import br.com.lorlavan.stub.StubData.Item;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The API stub's payslip PDF: one page of text lines, written by hand (PDF 1.4, Helvetica, WinAnsi). */
final class StubPdf {
    private StubPdf() {
    }

    /** The payslip (as the stub answers it in JSON) and its items as a PDF. */
    static byte[] payslip(Map<String, Object> d, List<Item> itens) {
        List<String> lines = new ArrayList<>();
        lines.add("Dordara - " + d.get("mes_ano"));
        lines.add(String.valueOf(d.get("empresa_nome")));
        lines.add("Funcionário: " + d.get("funcionario_nome") + "   Matrícula: " + d.get("matricula"));
        lines.add("Cargo: " + d.get("cargo") + "   Admissão: " + d.get("data_admissao"));
        lines.add("Dias trabalhados: " + d.get("dias_trabalhados") + "   Horas extras (min): "
                + d.get("horas_extras_min") + "   Faltas (dias): " + d.get("faltas_dias"));
        lines.add("");
        for (Item i : itens) {
            lines.add((i.tipo.equals("desconto") ? "(-) " : "(+) ") + i.descricao
                    + (i.referencia == null ? "" : " [" + i.referencia + "]") + ": " + money(i.valor));
        }
        lines.add("");
        lines.add("Total de proventos: " + money(d.get("total_proventos")));
        lines.add("Total de descontos: " + money(d.get("total_descontos")));
        lines.add("Valor líquido: " + money(d.get("valor_liquido")));
        return build(lines);
    }

    static String money(Object v) {
        return String.format(new Locale("pt", "BR"), "R$ %,.2f", ((Number) v).doubleValue());
    }

    /** A one-page PDF showing the lines top down; the xref table holds each object's byte offset. */
    static byte[] build(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        text.append("ET\n");
        int length = text.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >>"
                    + " /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length " + length + " >>\nstream\n" + text + "endstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) tail.append(String.format("%010d 00000 n \n", offset));
        tail.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, tail.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
