/*
 * Stand-in for the parking platform, which can't be had here: a small HTTP server on loopback,
 * for the tests and the README example only. It logs parks in by their RSA public keys, answers
 * AES-encrypted API calls through registered IServiceHandlers, keeps uploaded photos, and serves
 * pushed messages to the client's queue poll.
 */
package org.melradex.platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.melradex.IServiceHandler;
import org.melradex.dto.LoginRequest;
import org.melradex.dto.LoginResponse;
import org.melradex.dto.MQPoolRequest;
import org.melradex.dto.MQPoolResponse;
import org.melradex.dto.ParkingPhotoRequest;
import org.melradex.dto.ParkingPhotoResponse;
import org.melradex.dto.Response;
import org.melradex.mq.Message;
import org.melradex.util.AESUtil;

public final class PlatformStub {
    /** How long a queue poll waits for a message, well under the client's 15 s read timeout. */
    private static final long POOL_WAIT_SECONDS = 2;

    private record Route(Class<?> requestClass, Class<? extends Response> responseClass, IServiceHandler<Object, Response> handler) {
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
    private final Path photoDir;
    private final Map<String, PublicKey> parks = new ConcurrentHashMap<>();
    private final Map<String, byte[]> sessions = new ConcurrentHashMap<>();
    private final Map<String, BlockingQueue<byte[]>> queues = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, ParkingPhotoRequest> photos = new ConcurrentHashMap<>();

    /** Starts on 127.0.0.1 at port (0 takes any free one), writing uploaded photo files into photoDir. */
    public PlatformStub(int port, Path photoDir) throws IOException {
        this.photoDir = photoDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(executor);
        server.createContext("/api/", this::handle);
        register("/pool", MQPoolRequest.class, MQPoolResponse.class, (request, parkCode) -> pool(parkCode));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** publicKey: the park's RSA public key as X.509 DER bytes. */
    public void registerPark(String parkCode, byte[] publicKey) throws Exception {
        parks.put(parkCode, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey)));
    }

    @SuppressWarnings("unchecked")
    public <TReq, TRes extends Response> void register(String path, Class<TReq> requestClass, Class<TRes> responseClass, IServiceHandler<TReq, TRes> handler) {
        routes.put(path, new Route(requestClass, responseClass, (IServiceHandler<Object, Response>) handler));
    }

    /** Queues a message for the park's next poll, serialized with its class name. */
    public void push(String parkCode, Message message) {
        queue(parkCode).add(JSON.toJSONBytes(message, SerializerFeature.WriteClassName));
    }

    /** The session AES key issued to the park at its last login, or null. */
    public byte[] session(String parkCode) {
        return parkCode == null ? null : sessions.get(parkCode);
    }

    /** The accepted photo upload with that photo ID, or null. */
    public ParkingPhotoRequest photo(String photoID) {
        return photos.get(photoID);
    }

    private BlockingQueue<byte[]> queue(String parkCode) {
        return queues.computeIfAbsent(parkCode, k -> new LinkedBlockingQueue<>());
    }

    private MQPoolResponse pool(String parkCode) {
        List<byte[]> messages = new ArrayList<>();
        try {
            byte[] first = queue(parkCode).poll(POOL_WAIT_SECONDS, TimeUnit.SECONDS);
            if (first != null) messages.add(first);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        queue(parkCode).drainTo(messages);
        MQPoolResponse response = Response.success(MQPoolResponse.class);
        response.setRawMessages(messages);
        return response;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().substring("/api".length());
            String query = exchange.getRequestURI().getQuery();
            String parkCode = query != null && query.startsWith("parkCode=") ? query.substring("parkCode=".length()) : null;
            byte[] body = exchange.getRequestBody().readAllBytes();
            Object answer;
            if (path.equals("/login")) answer = login(JSON.parseObject(body, LoginRequest.class));
            else if (path.equals("/uploadPhoto")) answer = uploadPhoto(JSON.parseObject(body, ParkingPhotoRequest.class), parkCode);
            else {
                byte[] key = session(parkCode);
                byte[] plain = decryptOrNull(body, key);
                if (plain == null) {
                    exchange.sendResponseHeaders(401, -1);
                    return;
                }
                Route route = routes.get(path);
                if (route == null) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                answer = AESUtil.encrypt(JSON.toJSONBytes(call(route, JSON.parseObject(plain, route.requestClass()), parkCode)), key);
            }
            byte[] out = answer instanceof byte[] bytes ? bytes : JSON.toJSONBytes(answer);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
        }
    }

    private Response call(Route route, Object request, String parkCode) {
        String violation = violation(request);
        if (violation != null) return Response.makeValidateError(route.responseClass(), violation);
        try {
            return route.handler().exec(request, parkCode);
        } catch (Exception e) {
            return Response.makeServiceError(route.responseClass(), e.getMessage());
        }
    }

    private LoginResponse login(LoginRequest request) throws Exception {
        String violation = violation(request);
        if (violation != null) return Response.makeValidateError(LoginResponse.class, violation);
        PublicKey publicKey = parks.get(request.getParkCode());
        if (publicKey == null) return Response.makeValidateError(LoginResponse.class, "停车场未注册");
        byte[] handshake;
        try {
            handshake = rsa(Cipher.DECRYPT_MODE, publicKey, request.getHandshake());
        } catch (Exception e) {
            handshake = null;
        }
        if (!Arrays.equals(handshake, request.getParkCode().getBytes(StandardCharsets.UTF_8))) {
            return Response.makeValidateError(LoginResponse.class, "握手校验失败");
        }
        byte[] aesKey = new byte[16];
        new SecureRandom().nextBytes(aesKey);
        sessions.put(request.getParkCode(), aesKey);
        LoginResponse response = Response.success(LoginResponse.class);
        response.setAesKey(rsa(Cipher.ENCRYPT_MODE, publicKey, aesKey));
        return response;
    }

    private ParkingPhotoResponse uploadPhoto(ParkingPhotoRequest request, String parkCode) throws IOException {
        byte[] key = session(parkCode);
        byte[] uploadKey = decryptOrNull(request.getUploadKey(), key);
        if (uploadKey == null || !new String(uploadKey, StandardCharsets.UTF_8).equals(parkCode)) {
            return Response.makeValidateError(ParkingPhotoResponse.class, "上传秘钥无效");
        }
        String violation = violation(request);
        if (violation != null) return Response.makeValidateError(ParkingPhotoResponse.class, violation);
        if (request.getFile() != null) {
            Files.write(photoDir.resolve(request.getPhotoID() + "." + request.getFileExt()), request.getFile());
        }
        photos.put(request.getPhotoID(), request);
        return Response.success(ParkingPhotoResponse.class);
    }

    private String violation(Object request) {
        return validator.validate(request).stream().findFirst().map(ConstraintViolation::getMessage).orElse(null);
    }

    private static byte[] decryptOrNull(byte[] data, byte[] key) {
        if (key == null) return null;
        try {
            return AESUtil.decrypt(data, key);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] rsa(int mode, PublicKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }
}
