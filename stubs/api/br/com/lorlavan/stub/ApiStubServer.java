package br.com.lorlavan.stub;

import br.com.lorlavan.stub.StubData.Dordara;
import br.com.lorlavan.stub.StubData.Empresa;
import br.com.lorlavan.stub.StubData.Item;
import br.com.lorlavan.stub.StubData.Reembolso;
import br.com.lorlavan.stub.StubData.Registro;
import br.com.lorlavan.stub.StubData.Usuario;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the LorlaVan API server (the endpoints of the app's ApiService), on the JDK's HTTP
 * server with the seed data of seed.json; the app reaches it only over HTTP through lorlavan.api.url.
 */
public final class ApiStubServer {
    static final List<String> TIPOS = List.of("entrada", "saida_almoco", "retorno_almoco", "saida");
    static final List<String> LABELS = List.of("Entrada", "Saída Almoço", "Retorno", "Saída");
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** A facial descriptor matches the enrolled one below this distance between the normalised vectors. */
    static final double MATCH_DISTANCE = 0.6;

    private final HttpServer server;
    private final ExecutorService pool;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    final StubData data = StubData.load();
    private final Map<String, String> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    /** Facial nonces not yet used: nonce to user id. */
    private final Map<String, String> nonces = new HashMap<>();

    /** A refusal: the HTTP status and the envelope's message and code. */
    static final class Refusal extends RuntimeException {
        final int status;
        final String code;

        Refusal(int status, String message, String code) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private ApiStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = a free one). */
    public static ApiStubServer start(int port) {
        try {
            return new ApiStubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Runs the server alone: {@code ApiStubServer [port]} (default 8080). */
    public static void main(String[] args) {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("LorlaVan API stub at http://127.0.0.1:" + s.port() + "/api/");
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object result;
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                result = route(ex, ex.getRequestURI().getPath().substring(5).replaceAll("/+$", ""), body);
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "application/pdf";
            } else {
                if (result instanceof Created) {
                    status = 201;
                    result = ((Created) result).envelope;
                }
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refusal r) {
            status = r.status;
            out = gson.toJson(envelope(false, null, r.getMessage(), r.code)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = gson.toJson(envelope(false, null, "Erro interno: " + e, "ERRO_INTERNO")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Marks an envelope answered with 201 Created. */
    private static final class Created {
        final Map<String, Object> envelope;

        Created(Map<String, Object> envelope) {
            this.envelope = envelope;
        }
    }

    private Object route(HttpExchange ex, String path, byte[] body) {
        String method = ex.getRequestMethod();
        switch (path) {
            case "auth/verificar-usuario": {
                expect(method, "POST");
                Usuario u = data.byMatricula(str(json(body), "matricula"));
                return ok(u == null ? map("existe", false)
                        : map("existe", true, "nome", u.nome, "pin_ativo", u.pin != null));
            }
            case "auth/login": {
                expect(method, "POST");
                JsonObject b = json(body);
                Usuario u = data.byEmail(str(b, "email"));
                if (u == null || !u.senha.equals(str(b, "senha")))
                    throw new Refusal(401, "Credenciais inválidas", "CREDENCIAIS_INVALIDAS");
                return ok(session(u));
            }
            case "auth/login-pin": {
                expect(method, "POST");
                JsonObject b = json(body);
                Usuario u = data.byMatricula(str(b, "matricula"));
                if (u == null) throw new Refusal(404, "Usuário não encontrado", "USUARIO_NAO_ENCONTRADO");
                if (u.pin == null) throw new Refusal(400, "PIN não cadastrado para este usuário", "PIN_INATIVO");
                if (!u.pin.equals(str(b, "pin"))) throw new Refusal(401, "PIN incorreto", "PIN_INVALIDO");
                return ok(session(u));
            }
            case "auth/refresh": {
                expect(method, "POST");
                String userId = refreshTokens.remove(String.valueOf(str(json(body), "refresh_token")));
                if (userId == null) throw new Refusal(401, "Sessão expirada", "REFRESH_INVALIDO");
                return ok(session(data.byId(userId)));
            }
            case "auth/solicitar-reset": {
                expect(method, "POST");
                Usuario u = data.byEmail(str(json(body), "email"));
                if (u == null) throw new Refusal(404, "Email não encontrado", "EMAIL_NAO_ENCONTRADO");
                data.resets.add(u.email);
                return envelope(true, null, "Link de recuperação enviado para o email", null);
            }
            default:
                break;
        }
        Usuario u = authorized(ex);
        Empresa empresa = data.empresa(u.empresa_id);
        switch (path) {
            case "auth/me":
                expect(method, "GET");
                return ok(usuario(u));
            case "auth/alterar-senha": {
                expect(method, "PUT");
                JsonObject b = json(body);
                if (!u.senha.equals(str(b, "senha_atual")))
                    throw new Refusal(400, "Senha atual incorreta", "SENHA_INCORRETA");
                String nova = str(b, "nova_senha");
                if (nova == null || nova.length() < 6)
                    throw new Refusal(400, "A nova senha deve ter ao menos 6 caracteres", "SENHA_INVALIDA");
                u.senha = nova;
                return envelope(true, null, "Senha alterada", null);
            }
            case "auth/alterar-pin": {
                expect(method, "PUT");
                JsonObject b = json(body);
                if (u.pin != null && !u.pin.equals(str(b, "pin_atual")))
                    throw new Refusal(400, "PIN atual incorreto", "PIN_INCORRETO");
                String novo = str(b, "novo_pin");
                if (novo == null || !novo.matches("\\d{6}"))
                    throw new Refusal(400, "O PIN deve ter 6 dígitos", "PIN_INVALIDO");
                u.pin = novo;
                return envelope(true, null, "PIN alterado", null);
            }
            case "ponto/hoje":
                expect(method, "GET");
                return ok(registros(u, LocalDate.now(), LocalDate.now()));
            case "ponto/historico": {
                expect(method, "GET");
                Map<String, String> q = query(ex);
                LocalDate fim = date(q.getOrDefault("fim", LocalDate.now().toString()));
                LocalDate inicio = date(q.getOrDefault("inicio", fim.minusDays(29).toString()));
                return ok(registros(u, inicio, fim));
            }
            case "ponto/config":
                expect(method, "GET");
                return ok(map("facial_ativo", empresa.facial_ativo, "facial_modulo", empresa.facial_modulo,
                        "facial_habilitado", u.descriptor != null,
                        "metodo_ponto_obrigatorio", empresa.metodo_ponto_obrigatorio));
            case "ponto/facial-nonce": {
                expect(method, "GET");
                String nonce = token();
                nonces.put(nonce, u.id);
                return ok(map("nonce", nonce));
            }
            case "ponto/registrar":
                expect(method, "POST");
                return registrar(u, empresa, json(body));
            case "dordara/meu": {
                expect(method, "GET");
                String mes = modulo(u, "dordara", query(ex).get("mes"));
                if (mes == null || !mes.matches("\\d{4}-\\d{2}")) throw new Refusal(400, "Mês inválido", "MES_INVALIDO");
                for (Dordara d : data.dordaras)
                    if (d.usuario_id.equals(u.id) && d.mes.equals(mes)) return ok(dordara(u, d));
                throw new Refusal(404, "Nenhum dordara disponível para " + mes, "SEM_DORDARA");
            }
            case "dordara/historico": {
                expect(method, "GET");
                modulo(u, "dordara", null);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Dordara d : data.dordaras)
                    if (d.usuario_id.equals(u.id))
                        out.add(map("id", d.id, "competencia", d.mes, "salario_liquido", dordara(u, d).get("valor_liquido")));
                out.sort(Comparator.comparing(m -> (String) m.get("competencia"), Comparator.reverseOrder()));
                return ok(out);
            }
            case "reembolsos":
                modulo(u, "reembolso", null);
                if (method.equals("POST")) return new Created(ok(reembolso(criarReembolso(u, ex, body))));
                expect(method, "GET");
                List<Reembolso> lista = new ArrayList<>();
                for (Reembolso r : data.reembolsos) if (r.usuario_id.equals(u.id)) lista.add(r);
                lista.sort(Comparator.comparing((Reembolso r) -> r.data_despesa).reversed());
                List<Map<String, Object>> out = new ArrayList<>();
                for (Reembolso r : lista) out.add(reembolso(r));
                return ok(map("reembolsos", out));
            default:
                break;
        }
        String[] seg = path.split("/");
        if (seg.length == 3 && seg[0].equals("usuarios") && seg[2].equals("facial")) {
            expect(method, "POST");
            if (!seg[1].equals(u.id)) throw new Refusal(403, "Só é possível cadastrar o próprio rosto", "ACESSO_NEGADO");
            double[] d = floats(json(body).get("descriptor"));
            // distance(d, d) is 0 only for a vector of finite numbers with a direction to compare
            if (d == null || distance(d, d) != 0)
                throw new Refusal(400, "Descritor facial inválido", "DESCRITOR_INVALIDO");
            u.descriptor = d;
            return envelope(true, null, "Biometria facial cadastrada", null);
        }
        if (seg.length == 3 && seg[0].equals("dordara") && seg[2].equals("pdf")) {
            expect(method, "GET");
            modulo(u, "dordara", null);
            for (Dordara d : data.dordaras)
                if (d.id.equals(seg[1]) && d.usuario_id.equals(u.id)) return StubPdf.payslip(dordara(u, d), d.itens);
            throw new Refusal(404, "Dordara não encontrado", "NAO_ENCONTRADO");
        }
        throw new Refusal(404, "Endpoint não encontrado: " + method + " " + path, "NAO_ENCONTRADO");
    }

    /** Stores a punch: a manual one with its location, a facial one after its nonce and face are checked. */
    private Map<String, Object> registrar(Usuario u, Empresa empresa, JsonObject b) {
        String tipo = str(b, "tipo"), metodo = str(b, "metodo");
        if (!TIPOS.contains(tipo)) throw new Refusal(400, "Tipo de ponto inválido", "TIPO_INVALIDO");
        if ("facial".equals(metodo)) {
            // Any facial attempt uses its nonce up.
            String nonce = str(b, "facial_nonce"), owner = nonce == null ? null : nonces.remove(nonce);
            if (u.descriptor == null)
                throw new Refusal(400, "Rosto não cadastrado. Cadastre sua biometria facial.", "FACIAL_NAO_CADASTRADO");
            if (!u.id.equals(owner))
                throw new Refusal(400, "Nonce facial inválido ou já usado", "NONCE_INVALIDO");
            double[] d = floats(b.get("descriptor"));
            if (d == null || distance(d, u.descriptor) >= MATCH_DISTANCE)
                throw new Refusal(401, "Rosto não reconhecido", "FACIAL_NAO_RECONHECIDO");
        } else if ("manual".equals(metodo)) {
            if ("facial".equals(empresa.metodo_ponto_obrigatorio) && !Boolean.TRUE.equals(bool(b, "sem_camera")))
                throw new Refusal(403, "Sua empresa exige o ponto facial", "METODO_OBRIGATORIO");
        } else {
            throw new Refusal(400, "Método de ponto inválido", "METODO_INVALIDO");
        }
        // A type already punched today is adjusted to the first type the day still lacks.
        List<Map<String, Object>> hoje = registros(u, LocalDate.now(), LocalDate.now());
        List<Object> feitos = new ArrayList<>();
        for (Map<String, Object> r : hoje) feitos.add(r.get("tipo"));
        String aviso = null;
        if (feitos.contains(tipo)) {
            String livre = null;
            for (String t : TIPOS) if (livre == null && !feitos.contains(t)) livre = t;
            if (livre == null) throw new Refusal(409, "Todos os pontos de hoje já foram registrados", "PONTO_DUPLICADO");
            aviso = LABELS.get(TIPOS.indexOf(tipo)) + " já registrada hoje: ponto registrado como "
                    + LABELS.get(TIPOS.indexOf(livre)) + ".";
            tipo = livre;
        }
        Registro r = new Registro();
        r.id = "p" + (data.registros.size() + 1);
        r.usuario_id = u.id;
        r.tipo = tipo;
        r.metodo = metodo;
        r.em = LocalDateTime.now().withNano(0);
        r.latitude = dbl(b, "latitude");
        r.longitude = dbl(b, "longitude");
        data.registros.add(r);
        return ok(map("id", r.id, "ajuste_automatico", aviso == null ? null : map("aviso", aviso)));
    }

    /** Refuses a user without the module; hands the value back otherwise. */
    private static String modulo(Usuario u, String modulo, String value) {
        if (!u.modulos.contains(modulo)) throw new Refusal(403, "Módulo não disponível para este usuário", "MODULO_INATIVO");
        return value;
    }

    private Map<String, Object> dordara(Usuario u, Dordara d) {
        double proventos = 0, descontos = 0;
        for (Item i : d.itens) {
            if (i.tipo.equals("provento")) proventos += i.valor;
            else if (i.tipo.equals("desconto")) descontos += i.valor;
        }
        return map("id", d.id, "mes_ano", d.mes, "empresa_nome", data.empresa(u.empresa_id).nome,
                "funcionario_nome", u.nome, "cargo", u.cargo, "matricula", u.matricula, "data_admissao", u.admissao,
                "itens", d.itens, "salario_base", d.salario_base, "total_proventos", round(proventos),
                "total_descontos", round(descontos), "valor_liquido", round(proventos - descontos),
                "dias_trabalhados", d.dias_trabalhados, "horas_extras_min", d.horas_extras_min, "faltas_dias", d.faltas_dias);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private Map<String, Object> reembolso(Reembolso r) {
        return map("id", r.id, "descricao", r.descricao, "categoria", r.categoria, "valor", r.valor,
                "data_despesa", r.data_despesa, "status", r.status, "comprovante", r.arquivoNome,
                "comprovante_bytes", r.arquivo == null ? null : r.arquivo.length);
    }

    /** Stores a reimbursement from a multipart form: text parts and the file it carries. */
    private Reembolso criarReembolso(Usuario u, HttpExchange ex, byte[] body) {
        Map<String, String> form = new HashMap<>();
        Reembolso r = new Reembolso();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!ct.startsWith("multipart/form-data") || !bm.find())
            throw new Refusal(400, "Envie o reembolso como multipart/form-data", "REQUISICAO_INVALIDA");
        // Searched as text with a leading CRLF, so index i in text is byte i - 2 of the body.
        String text = "\r\n" + new String(body, StandardCharsets.ISO_8859_1), delim = "\r\n--" + bm.group(1);
        for (int pos = text.indexOf(delim); pos >= 0 && !text.startsWith("--", pos + delim.length()); ) {
            int start = text.indexOf("\r\n", pos + delim.length()) + 2;
            int end = text.indexOf(delim, start), headEnd = text.indexOf("\r\n\r\n", start);
            if (start < 2 || end < 0 || headEnd < 0 || headEnd > end) break;
            String head = text.substring(start, headEnd);
            byte[] content = Arrays.copyOfRange(body, headEnd + 2, end - 2);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (file.find()) {
                r.arquivoNome = file.group(1);
                r.arquivoTipo = type.find() ? type.group(1) : "application/octet-stream";
                r.arquivo = content;
            } else if (name.find()) {
                form.put(name.group(1), new String(content, StandardCharsets.UTF_8).trim());
            }
            pos = end;
        }
        try {
            r.valor = Double.parseDouble(form.getOrDefault("valor", "").replace(',', '.'));
        } catch (NumberFormatException e) {
            r.valor = 0;
        }
        if (!(r.valor > 0)) throw new Refusal(400, "Valor inválido", "VALOR_INVALIDO");
        r.categoria = form.getOrDefault("categoria", "");
        if (r.categoria.isEmpty()) throw new Refusal(400, "Informe a categoria", "CATEGORIA_INVALIDA");
        r.data_despesa = date(form.getOrDefault("data_despesa", "")).toString();
        r.descricao = form.getOrDefault("descricao", "").isEmpty() ? null : form.get("descricao");
        r.id = "r" + (data.reembolsos.size() + 1);
        r.usuario_id = u.id;
        r.status = "pendente";
        data.reembolsos.add(r);
        return r;
    }

    private List<Map<String, Object>> registros(Usuario u, LocalDate inicio, LocalDate fim) {
        List<Registro> list = new ArrayList<>();
        for (Registro r : data.registros) {
            LocalDate d = r.em.toLocalDate();
            if (r.usuario_id.equals(u.id) && !d.isBefore(inicio) && !d.isAfter(fim)) list.add(r);
        }
        list.sort(Comparator.comparing(r -> r.em));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Registro r : list) {
            String ts = r.em.format(TS);
            out.add(map("id", r.id, "tipo", r.tipo, "metodo", r.metodo, "criado_em", ts, "data_hora", ts,
                    "latitude", r.latitude, "longitude", r.longitude));
        }
        return out;
    }

    /** New tokens for the user, with the user and its modules. */
    private Map<String, Object> session(Usuario u) {
        String access = token(), refresh = token();
        tokens.put(access, u.id);
        refreshTokens.put(refresh, u.id);
        return map("access_token", access, "refresh_token", refresh, "usuario", usuario(u), "modulos", u.modulos);
    }

    private Map<String, Object> usuario(Usuario u) {
        return map("id", u.id, "nome", u.nome, "email", u.email, "empresa_id", u.empresa_id,
                "empresa_nome", data.empresa(u.empresa_id).nome, "perfil", u.perfil, "matricula", u.matricula,
                "cargo", u.cargo, "status", "ativo", "facial_ativo", u.descriptor != null,
                "pin_ativo", u.pin != null, "admissao", u.admissao);
    }

    private Usuario authorized(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String id = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
        if (id == null) throw new Refusal(401, "Não autorizado", "NAO_AUTORIZADO");
        return data.byId(id);
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static double distance(double[] a, double[] b) {
        if (a.length != b.length || a.length == 0) return Double.MAX_VALUE;
        double na = 0, nb = 0, sum = 0;
        for (int i = 0; i < a.length; i++) {
            na += a[i] * a[i];
            nb += b[i] * b[i];
        }
        na = Math.sqrt(na);
        nb = Math.sqrt(nb);
        if (na == 0 || nb == 0) return Double.MAX_VALUE;
        for (int i = 0; i < a.length; i++) sum += Math.pow(a[i] / na - b[i] / nb, 2);
        return Math.sqrt(sum);
    }

    // ── Small helpers ─────────────────────────────────────────

    static void expect(String method, String wanted) {
        if (!method.equals(wanted)) throw new Refusal(405, "Método não permitido", "METODO_NAO_PERMITIDO");
    }

    static Map<String, Object> envelope(boolean success, Object data, String message, String code) {
        return map("success", success, "data", data, "message", message, "code", code);
    }

    static Map<String, Object> ok(Object data) {
        return envelope(true, data, null, null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private JsonObject json(byte[] body) {
        try {
            JsonObject o = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (o != null) return o;
        } catch (RuntimeException ignored) {
            // falls through to the refusal
        }
        throw new Refusal(400, "Corpo JSON inválido", "REQUISICAO_INVALIDA");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    static Boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    static double[] floats(JsonElement e) {
        if (e == null || !e.isJsonArray()) return null;
        JsonArray a = e.getAsJsonArray();
        double[] d = new double[a.size()];
        for (int i = 0; i < d.length; i++) d[i] = a.get(i).getAsDouble();
        return d;
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            throw new Refusal(400, "Data inválida: " + s, "DATA_INVALIDA");
        }
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
