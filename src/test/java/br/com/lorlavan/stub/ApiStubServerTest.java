package br.com.lorlavan.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ApiStubServerTest {
    static ApiStubServer server;
    static final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() {
        server = ApiStubServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void refusesWithStatusAndCode() throws Exception {
        assertRefused(401, "NAO_AUTORIZADO", call("GET", "ponto/hoje", null, null));
        assertRefused(401, "PIN_INVALIDO", call("POST", "auth/login-pin", null, "{\"matricula\":\"1002\",\"pin\":\"000000\"}"));
        String token = login("1002", "654321");
        assertRefused(400, "SENHA_INCORRETA",
                call("PUT", "auth/alterar-senha", token, "{\"senha_atual\":\"x\",\"nova_senha\":\"nova123\"}"));
        assertRefused(404, "SEM_DORDARA", call("GET", "dordara/meu?mes=2001-01", token, null));
        assertRefused(403, "MODULO_INATIVO", call("GET", "dordara/historico", login("1003", null), null));
    }

    @Test
    public void facialPunchNeedsEnrolmentAFreshNonceAndAMatchingFace() throws Exception {
        String token = login("1004", "111222");
        assertRefused(400, "FACIAL_NAO_CADASTRADO", facial(token, nonce(token), "[1,0,0]"));
        assertEquals(200, call("POST", "usuarios/u4/facial", token, "{\"descriptor\":[1,0.2,0]}").get("status").getAsInt());
        assertRefused(401, "FACIAL_NAO_RECONHECIDO", facial(token, nonce(token), "[0,1,0]"));
        String nonce = nonce(token);
        assertEquals(200, facial(token, nonce, "[2,0.5,0]").get("status").getAsInt());
        assertRefused(400, "NONCE_INVALIDO", facial(token, nonce, "[2,0.5,0]"));
    }

    @Test
    public void manualPunchOfATypeDoneTodayIsAdjusted() throws Exception {
        JsonObject r = call("POST", "ponto/registrar", login("1001", "123456"),
                "{\"tipo\":\"entrada\",\"metodo\":\"manual\",\"latitude\":-23.5,\"longitude\":-46.6}");
        assertEquals("Entrada já registrada hoje: ponto registrado como Saída Almoço.",
                r.getAsJsonObject("data").getAsJsonObject("ajuste_automatico").get("aviso").getAsString());
    }

    @Test
    public void payslipPdfAndReimbursementFile() throws Exception {
        String token = login("1006", "555666");
        HttpResponse<byte[]> pdf = http.send(request("GET", "dordara/d3/pdf", token).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        String text = new String(pdf.body(), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-1.4") && text.endsWith("%%EOF\n") && text.contains("(Valor líquido: R$ 4.720,00)"));

        String b = "--xyz\r\n", form = b + part("valor", "45.5") + b + part("data_despesa", "2026-01-10") + b
                + part("categoria", "Transporte") + b + part("descricao", "Pedágio")
                + b + "Content-Disposition: form-data; name=\"comprovante\"; filename=\"r.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\n\u00ff\u00d8img\r\n--xyz--\r\n";
        http.send(request("POST", "reembolsos", token).header("Content-Type", "multipart/form-data; boundary=xyz")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.discarding());
        JsonObject saved = call("GET", "reembolsos", token, null).getAsJsonObject("data")
                .getAsJsonArray("reembolsos").get(0).getAsJsonObject();
        assertEquals("{\"id\":\"r4\",\"descricao\":\"Pedágio\",\"categoria\":\"Transporte\",\"valor\":45.5,"
                + "\"data_despesa\":\"2026-01-10\",\"status\":\"pendente\",\"comprovante\":\"r.jpg\",\"comprovante_bytes\":7}",
                saved.toString());
    }

    private static String part(String name, String value) {
        return "Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value + "\r\n";
    }

    private static void assertRefused(int status, String code, JsonObject r) {
        assertEquals(status + " " + code, r.get("status").getAsInt() + " " + r.get("code").getAsString());
    }

    /** A token by PIN, or by the seed password when pin is null. */
    private static String login(String matricula, String pin) throws Exception {
        JsonObject r = pin != null
                ? call("POST", "auth/login-pin", null, "{\"matricula\":\"" + matricula + "\",\"pin\":\"" + pin + "\"}")
                : call("POST", "auth/login", null, "{\"email\":\"carla@lorlavan.com\",\"senha\":\"senha789\"}");
        return r.getAsJsonObject("data").get("access_token").getAsString();
    }

    private static String nonce(String token) throws Exception {
        return call("GET", "ponto/facial-nonce", token, null).getAsJsonObject("data").get("nonce").getAsString();
    }

    private static JsonObject facial(String token, String nonce, String descriptor) throws Exception {
        return call("POST", "ponto/registrar", token, "{\"tipo\":\"saida\",\"metodo\":\"facial\",\"descriptor\":"
                + descriptor + ",\"facial_score\":0.9,\"facial_nonce\":\"" + nonce + "\",\"num_frames\":8}");
    }

    private static HttpRequest.Builder request(String method, String path, String token) {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + "/api/" + path));
        return token == null ? b : b.header("Authorization", "Bearer " + token);
    }

    /** The answer's envelope with its HTTP status added as "status". */
    private static JsonObject call(String method, String path, String token, String json) throws Exception {
        HttpRequest r = request(method, path, token).method(method, json == null
                ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json)).build();
        HttpResponse<String> response = http.send(r, HttpResponse.BodyHandlers.ofString());
        JsonObject body = new Gson().fromJson(response.body(), JsonObject.class);
        body.addProperty("status", response.statusCode());
        return body;
    }
}
