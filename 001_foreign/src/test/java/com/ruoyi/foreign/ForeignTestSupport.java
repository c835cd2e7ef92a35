/*
 * Base class for integration tests that call the real HTTP endpoints. The static block runs once
 * per JVM, before Spring reads the dynamic properties. It creates the GameServerStub, reads its
 * actual port through port(), and rebuilds the test database from the schema file. Before each
 * test the tables are truncated, the stub is reset and server 1 is registered at the stub's port.
 * Subclasses send requests with postForm, postJson or http, then check rows and what the stub
 * received.
 */
package com.ruoyi.foreign;

import com.ruoyi.stub.GameServerStub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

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
import org.springframework.util.DigestUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Runs the program on its own Spring context against a test database built from the shipped
 * schema, with the server stand-in started in-process and server 1 pointing at it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ForeignTestSupport {
    /**
     * Every occurrence of "rh_foreign" in the schema text is replaced with this name, so the
     * schema is built under this database.
     */
    static final String DB = "rh_foreign_test";
    static final String JDBC = "jdbc:mysql://127.0.0.1:3306/";
    static final GameServerStub STUB;

    static {
        try {
            STUB = new GameServerStub(0).start();
            String schema = new String(new ClassPathResource("sql/rh_foreign.sql").getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The URL names no database. allowMultiQueries is needed because the whole schema file
            // goes through a single execute call.
            try (Connection connection = DriverManager.getConnection(JDBC + "?allowMultiQueries=true", "root", "")) {
                // Dropping first replaces a database left over from an earlier run.
                connection.createStatement().execute("DROP DATABASE IF EXISTS " + DB);
                connection.createStatement().execute(schema.replace("rh_foreign", DB));
            }
        } catch (IOException | SQLException e) {
            // A static initializer cannot throw checked exceptions. Wrapping them makes class
            // initialization fail, so no subclass test runs against a half-built setup.
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void properties(DynamicPropertyRegistry registry) {
        registry.add("spring.datasource.url", () -> JDBC + DB + "?characterEncoding=utf8");
        // Points the discovery instance of rh-server at the stub, so calls made through that
        // service name land on it.
        registry.add("spring.cloud.discovery.client.simple.instances.rh-server[0].uri", () -> "http://127.0.0.1:" + STUB.port());
    }

    @Autowired
    protected TestRestTemplate http;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void cleanState() {
        for (String table : jdbc.queryForList("show tables", String.class)) {
            jdbc.execute("truncate table " + table);
        }
        STUB.reset();
        serverAt(1, STUB.port());
    }

    /**
     * The server id is stored as a string and the IP is always loopback. Ids never registered,
     * such as 2, are what the tests use to get "游戏服不存在".
     */
    protected void serverAt(int serverId, int port) {
        jdbc.update("insert into rear_server_config (server_id, server_ip, server_port) values (?, '127.0.0.1', ?)", String.valueOf(serverId), port);
    }

    protected static String md5(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }

    protected List<Map<String, Object>> rows(String sql, Object... args) {
        return jdbc.queryForList(sql, args);
    }

    /**
     * Each entry becomes one url-encoded form field, and the JSON reply is read into a Map.
     */
    protected Map<String, Object> postForm(String path, Map<String, ?> fields) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        fields.forEach(form::add);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return http.postForObject(path, new HttpEntity<>(form, headers), Map.class);
    }

    /**
     * The body is sent as JSON, with no extra headers.
     */
    protected Map<String, Object> postJson(String path, Object body) {
        return http.postForObject(path, body, Map.class);
    }
}
