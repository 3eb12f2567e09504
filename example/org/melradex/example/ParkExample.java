/*
 * The README example: a park's system that, through MelraDexClient only, logs in, calls two APIs,
 * uploads a photo and receives pushed messages, against the platform stand-in (PlatformStub) on
 * loopback. The photo file is named on the command line.
 */
package org.melradex.example;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.melradex.MelraDexClient;
import org.melradex.dto.CarInRequest;
import org.melradex.dto.CarInResponse;
import org.melradex.dto.PayResultRequest;
import org.melradex.dto.PayResultResponse;
import org.melradex.dto.Response;
import org.melradex.mq.TextMessage;
import org.melradex.platform.PlatformStub;

/**
 * Nothing here waits on the platform's threads except the final latch. The run therefore ends only
 * after the queue listener and the platform are stopped at the bottom of main.
 */
public final class ParkExample {
    private static final String PARK = "P001";

    public static void main(String[] args) throws Exception {
        Path photoDir = Files.createTempDirectory("photos");
        PlatformStub platform = new PlatformStub(0, photoDir);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // getEncoded gives the RSA public key as X.509 DER, the form registerPark parses. The
        // matching private key's getEncoded gives PKCS#8 DER, the form login expects.
        platform.registerPark(PARK, keys.getPublic().getEncoded());

        // The platform's part: it records each car that comes in and bills it by the hour.
        Map<String, LocalDateTime> parked = new ConcurrentHashMap<>();
        platform.register("/carIn", CarInRequest.class, CarInResponse.class, (request, parkCode) -> {
            parked.put(request.getPlateNo(), request.getInTime());
            return Response.success(CarInResponse.class, request.getPlateNo() + " 入场, 剩余泊位 " + request.getFreeBerthNum());
        });
        platform.register("/payResult", PayResultRequest.class, PayResultResponse.class, (request, parkCode) -> {
            LocalDateTime inTime = parked.get(request.getPlateNo());
            // A car with no entry record gets a service-error response, not an exception, so
            // invoke still returns a typed PayResultResponse with that message.
            if (inTime == null) return Response.makeServiceError(PayResultResponse.class, "无入场记录: " + request.getPlateNo());
            PayResultResponse response = Response.success(PayResultResponse.class);
            response.setPlateNo(request.getPlateNo());
            response.setBillId(request.getBillId());
            response.setBillTime(inTime);
            response.setDealTime(LocalDateTime.now().withNano(0));
            // Whole hours are truncated and then one hour is added, so any started hour is billed
            // at 500. With the entry 90 minutes ago, toHours gives 1, so the fee is (1 + 1) * 500
            // = 1000. An entry a few seconds old gives 500.
            int fee = (int) (Duration.between(inTime, response.getDealTime()).toHours() + 1) * 500;
            response.setTransAmount(fee);
            response.setActualPay(fee);
            response.setPayStatus(1);
            return response;
        });

        // The park's part.
        MelraDexClient client = new MelraDexClient("http://127.0.0.1:" + platform.port(), PARK, 1);
        // The handler is registered before login so that the login below already calls it with the
        // park code.
        client.registerLoginHandler((info, c) -> System.out.println("login: " + info.getLoginCode()));
        // login must come before invoke, which otherwise throws; the test class checks this.
        client.login(keys.getPrivate().getEncoded());

        // Setting the entry 90 minutes back makes the /payResult fee come out at two hours, 1000.
        LocalDateTime inTime = LocalDateTime.now().minusMinutes(90).withNano(0);
        CarInResponse carIn = client.invoke("/carIn", carIn("京A12345", inTime), CarInResponse.class);
        System.out.println("carIn: " + carIn.getResultCode() + " " + carIn.getMsg());
        PayResultRequest payRequest = new PayResultRequest();
        payRequest.setBillId("B1");
        payRequest.setParkCode(PARK);
        payRequest.setPlateNo("京A12345");
        PayResultResponse payResult = client.invoke("/payResult", payRequest, PayResultResponse.class);
        System.out.println("payResult: " + JSON.toJSONString(payResult));
        // invoke returns the rejected response instead of throwing, so its result code and message
        // are printed.
        CarInResponse invalid = client.invoke("/carIn", carIn("", inTime), CarInResponse.class);
        System.out.println("carIn without plate: " + invalid.getResultCode() + " " + invalid.getMsg());

        // args[0] must name an existing photo file, or main fails here or at the upload.
        File photo = new File(args[0]);
        // The extension is the text after the last dot, so "gate.jpg" gives "jpg". A name with no
        // dot gives the whole name, because lastIndexOf returns -1 and substring(0) is used.
        String fileExt = photo.getName().substring(photo.getName().lastIndexOf('.') + 1);
        client.uploadPhoto(photo, fileExt, true, "R1", inTime, PARK);
        Path kept = photoDir.resolve("R1." + fileExt);
        // Files.mismatch returns -1 only when the two files have identical bytes.
        System.out.println("photo kept: " + kept.getFileName() + ", " + Files.size(kept) + " bytes, same as sent: "
                + (Files.mismatch(kept, photo.toPath()) == -1));

        // The count of 2 matches the two pushes below; each handled TextMessage counts down once.
        CountDownLatch received = new CountDownLatch(2);
        client.registerMessageHandler(TextMessage.class, message -> {
            System.out.println("message: " + message.getText());
            received.countDown();
        });
        client.startMQ();
        platform.push(PARK, new TextMessage("车位已满"));
        platform.push(PARK, new TextMessage("账单已支付: B1"));
        // await returns false if both messages have not arrived within 20 seconds, so the printed
        // value shows whether delivery worked.
        System.out.println("both messages received: " + received.await(20, TimeUnit.SECONDS));
        // The listener is stopped first, then the server and its thread pool.
        client.stopMQ();
        platform.stop();
    }

    /**
     * Every field but the plate and entry time is fixed. The record ID "R1" is the same value used
     * as the photo ID above.
     */
    private static CarInRequest carIn(String plateNo, LocalDateTime inTime) {
        CarInRequest request = new CarInRequest();
        request.setRecordId("R1");
        request.setPlateNo(plateNo);
        request.setParkCode(PARK);
        request.setEntryCode("E1");
        request.setTotalBerthNum(100);
        request.setOpenBerthNum(80);
        request.setFreeBerthNum(12);
        request.setInTime(inTime);
        request.setParkingType(1);
        request.setPlateColor(1);
        request.setUploadTime(LocalDateTime.now().withNano(0));
        request.setPlateType(1);
        request.setFreeCount(12);
        return request;
    }
}
