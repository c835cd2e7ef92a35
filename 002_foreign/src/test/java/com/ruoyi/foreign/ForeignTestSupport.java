/*
 * Shared base for the HTTP tests. A static block prepares the stub, the partner RSA keys and the
 * database once per JVM. Dynamic properties route the datasource and each outbound service URL to
 * them, and a per-test hook wipes all tables and re-registers server 1. Subclasses call endpoints
 * through http, seed or read rows through jdbc, and build signatures with md5 and rsaSigned.
 */
package com.ruoyi.foreign;

import com.ruoyi.foreign.utils.EncryptionUtils;
import com.ruoyi.stub.GameServerStub;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Runs the program on its own Spring context against a test database built from the shipped
 * schema, with the server stand-in started in-process and server 1 pointing at it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ForeignTestSupport {
    static final String DB = "td_foreign_test";
    static final String JDBC = "jdbc:mysql://127.0.0.1:3306/";
    static final GameServerStub STUB;
    static final KeyPair PARTNER_KEYS;

    static {
        try {
            // Runs at class initialisation, before the dynamic properties read STUB.port(). A
            // failure here fails every subclass test.
            STUB = new GameServerStub(0).start();
            PARTNER_KEYS = KeyPairGenerator.getInstance("RSA").generateKeyPair();
            // Replaces the private static key in EncryptionUtils with the Base64 X.509 encoding of
            // a fresh public key. Requests that rsaSigned signs with the matching private key can
            // then pass the app's RSA check.
            Field key = EncryptionUtils.class.getDeclaredField("rechargePstKey37");
            key.setAccessible(true);
            key.set(null, Base64.getEncoder().encodeToString(PARTNER_KEYS.getPublic().getEncoded()));
            String schema = new String(new ClassPathResource("sql/td_foreign.sql").getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The URL names no database so the test one can be dropped and recreated.
            // allowMultiQueries lets the whole schema script run in one execute call.
            try (Connection connection = DriverManager.getConnection(JDBC + "?allowMultiQueries=true", "root", "")) {
                connection.createStatement().execute("DROP DATABASE IF EXISTS " + DB);
                // Every occurrence of td_foreign in the script is renamed, which points the script
                // at the test database.
                connection.createStatement().execute(schema.replace("td_foreign", DB));
            }
        } catch (IOException | SQLException | ReflectiveOperationException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void properties(DynamicPropertyRegistry registry) {
        registry.add("spring.datasource.url", () -> JDBC + DB + "?characterEncoding=utf8");
        // The server service, the auxiliary URL and the sensitive-word URL all resolve to the one
        // stub, so each outbound call is recorded there.
        registry.add("spring.cloud.discovery.client.simple.instances.td-modules-server[0].uri", () -> "http://127.0.0.1:" + STUB.port());
        registry.add("meta.data.auxiliary-url", () -> "http://127.0.0.1:" + STUB.port());
        registry.add("meta.data.sensitive-url", () -> "http://127.0.0.1:" + STUB.port());
    }

    @Autowired
    protected TestRestTemplate http;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void cleanState() {
        // Truncates every table so no test sees another's rows. This also wipes server 1's config
        // row, hence the re-registration below.
        for (String table : jdbc.queryForList("show tables", String.class)) {
            jdbc.execute("truncate table " + table);
        }
        STUB.reset();
        serverAt(1, STUB.port());
    }

    protected void serverAt(int serverId, int port) {
        jdbc.update("insert into rear_server_config (server_id, server_ip, server_port) values (?, '127.0.0.1', ?)", String.valueOf(serverId), port);
    }

    protected static String md5(String text) {
        // Lowercase 32-character hex MD5 of the text's UTF-8 bytes.
        return DigestUtils.md5Hex(text);
    }

    /** Signs as the 37 partner does: RSA with its private key over the sha1 hex of the sorted non-blank values. */
    protected static Map<String, String> rsaSigned(Map<String, String> fields) {
        StringBuilder values = new StringBuilder();
        // TreeMap order puts the values in sorted key order, with blanks skipped. serverID=1 and
        // userID=acc give 1acc, whose sha1 hex is then encrypted.
        new TreeMap<>(fields).values().stream().filter(v -> v != null && !v.isBlank()).forEach(values::append);
        try {
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.ENCRYPT_MODE, PARTNER_KEYS.getPrivate());
            byte[] signed = cipher.doFinal(DigestUtils.sha1Hex(values.toString()).getBytes(StandardCharsets.UTF_8));
            // The caller's map is left as is; the returned copy holds its fields plus sign, still
            // sorted by key.
            Map<String, String> request = new TreeMap<>(fields);
            request.put("sign", Base64.getEncoder().encodeToString(signed));
            return request;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    protected List<Map<String, Object>> rows(String sql, Object... args) {
        return jdbc.queryForList(sql, args);
    }

    protected Map<String, Object> postForm(String path, Map<String, ?> fields) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // Each field becomes one form value sent form-urlencoded, so the controller sees them as
        // request parameters.
        fields.forEach(form::add);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return http.postForObject(path, new HttpEntity<>(form, headers), Map.class);
    }

    protected Map<String, Object> postJson(String path, Object body) {
        return http.postForObject(path, body, Map.class);
    }
}
