/*
 * Signs outbound request parameters and verifies RSA-signed inbound ones. calSign and
 * baoLiangHmacsha256 share one scheme: copy the map entries, sort them by key ignoring case and
 * join them as key=value pairs with &. They then finish with either the secret and an MD5 digest,
 * or with timestamp and nonce and a HmacSHA256 digest keyed by the secret. validate removes sign
 * from the parameters, hashes their sorted values with SHA-1 and compares that hex text with the
 * RSA-decrypted signature. baoLiangHmacsha256 and validate both remove entries from the map they
 * are given.
 */
package com.ruoyi.foreign.utils;

import com.ruoyi.common.core.utils.StringUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.DigestUtils;

/**
 * 对接第三方工具类
 */
public class EncryptionUtils {
    private static final Logger log = LoggerFactory.getLogger(EncryptionUtils.class);

    //充值验签公钥
    private static String rechargePstKey37 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA5YiTeiLwm0k00AJ+8j0G\n" +
            "IHDr/QnE2hYa097Wips/lvb2Jlfl+Jnty+JvXjv+PhBAfW7WAmfnqbLOsdp4+2b1\n" +
            "QcY+9e3wKPo5cRtx3rl5dznjBqAfmAbMzMFmFM0NLXg/csWbtrnxpxsr0J1wfRic\n" +
            "rT4JL+mFfYAs4mOWrlNovYN1TtI2l/CzFKNA4GwFRAwNxdJjXDfmQD6JkMJVuOZ7\n" +
            "o3eeFDhvomWbNDCJO+alfU2OMzfMbjANrWukAtSlFoFTfJ7LUu6BDgejsuupYWsr\n" +
            "GjldF1PR5H8DnRI5MsoKLNM+pWzCdn3Y/XHHAC5sHCi7Fj/NUihXmeQtKddie+Sw\n" +
            "OQIDAQAB";


    /**
     * MD5加签
     * 对请求参数进行加签,加签流程
     * 1、对所有请求参数按照字段名排序（忽略大小写）
     * 2、使用URL 键值对格式（即 key1=value1&key2=value2…）拼接成字符串 stringA
     * （key为请求参数的key,value为请求参数的value）
     * 3、在stringA 最后拼接上 &密钥
     * 4、采用md5 算法，对拼接后的字符串进行MD5运算，得到小写十六进制的sign
     *
     * @param map       请求参数
     * @param secretKey 密钥
     * @return sign
     */
    public static String calSign(Map<String, Object> map, String secretKey) {
        String fieldSort = "";//字段排序后的字符串
        String secretSort = "";//加添密码排序后的字符串
        List<Map.Entry<String, Object>> infoIds =
                new ArrayList<Map.Entry<String, Object>>(map.entrySet());//将HashMap的键值对转换成List
        // 对所有请求参数按照字段名排序（忽略大小写）
        Collections.sort(infoIds, (Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) -> {
            // Case-insensitive order with a stable sort, so keys that differ only in case keep the
            // map's iteration order relative to each other.
            return (o1.getKey()).compareToIgnoreCase(o2.getKey());
        });

        //使用URL 键值对格式（即 key1=value1&key2=value2…）拼接成字符串 stringA
        StringBuilder sb = new StringBuilder();
        // Null values append as the text null, and no URL encoding is done; an empty map leaves sb
        // empty, and the later substring(0, -1) throws StringIndexOutOfBoundsException.
        for (Map.Entry<String, Object> infoId : infoIds) {
            sb.append((infoId.getKey())).append("=").append(infoId.getValue()).append("&");
        }

        //去除掉最后一个&
        fieldSort = sb.substring(0, sb.length() - 1);
        //加添private
        secretSort = fieldSort + "&" + secretKey;
        //进行MD5运算
        String md5Key = DigestUtils.md5DigestAsHex((secretSort).getBytes(StandardCharsets.UTF_8));
        // Example: {b=2, A=1} with secret k hashes the text A=1&b=2&k, giving 32 lowercase hex
        // characters.
        return md5Key;
    }

    /**
     * HmacSHA256加签
     * 除timestamp、nonce外的参数按字段名排序（忽略大小写）后拼接为 参数名1=参数值1&…&参数名N=参数值N，
     * 再在末尾拼接 &timestamp=时间戳&nonce=随机数，以key的UTF-8字节为密钥做HmacSHA256，结果转为十六进制
     * 注意：会从传入的map中移除timestamp与nonce
     */
    public static String baoLiangHmacsha256(Map<String, Object> map, String key) {
        // timestamp and nonce are read before removal so they can be appended last instead of
        // being sorted in; a missing one appends as the text null.
        Object timestamp = map.get("timestamp");
        Object nonce = map.get("nonce");
        // Removal changes the caller's map, so a second call on the same map finds neither value.
        map.remove("timestamp");
        map.remove("nonce");
        String fieldSort = "";//字段排序后的字符串
        String secretSort = "";//加添timestamp与nonce后的字符串
        List<Map.Entry<String, Object>> infoIds =
                new ArrayList<Map.Entry<String, Object>>(map.entrySet());//将HashMap的键值对转换成List
        // 对所有请求参数按照字段名排序（忽略大小写）
        Collections.sort(infoIds, (Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) -> {
            return (o1.getKey()).compareToIgnoreCase(o2.getKey());
        });

        //使用URL 键值对格式（即 key1=value1&key2=value2…）拼接成字符串 stringA
        StringBuilder sb = new StringBuilder();
        // If the map held only timestamp and nonce, sb stays empty and the substring below throws
        // StringIndexOutOfBoundsException.
        for (Map.Entry<String, Object> infoId : infoIds) {
            sb.append((infoId.getKey())).append("=").append(infoId.getValue()).append("&");
        }

        //去除掉最后一个&
        fieldSort = sb.substring(0, sb.length() - 1);
        //加添timestamp & nonce
        secretSort = fieldSort + "&timestamp=" + timestamp + "&nonce=" + nonce;

        // Example: {b=2, a=1, timestamp=100, nonce=x} signs the text
        // a=1&b=2&timestamp=100&nonce=x, using the key's UTF-8 bytes as the HMAC key.
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "HmacSHA256");

        Mac mac = null;
        try {
            mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        byte[] digest = mac.doFinal(secretSort.getBytes(Charset.forName("UTF-8")));
        // HmacSHA256 yields 32 bytes, so the result is 64 lowercase hex characters.
        return byte2HexStr(digest);
    }

    /**
     * 转为16进制字符串
     * HMAC加密返回字节数组 ，我们需要转成字符串
     *
     * @param array 参数
     * @return String
     */
    public static String byte2HexStr(byte[] array) {
        // Each byte becomes two lowercase hex digits; a null array yields null rather than an
        // exception.
        return array != null ? new String(Hex.encodeHex(array)) : null;
    }


    /**
     * 以对方提供的公钥签名校验返回参数
     *
     * @param params 需验签参数
     * @return true，验签成功；false，验签失败
     */
    public static boolean validate(Map<String, String> params) {

        // 初始化公钥
        String key = rechargePstKey37;

        // The public key is decoded and built on every call, and a decoding failure is logged and
        // rethrown unchecked.
        PublicKey publicKey = null;
        try {
            // base64 解码公钥;RSA等加密算法需要对key进行base64解码
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(Base64.getMimeDecoder().decode(key));
            // RSA 非对称加密算法
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // 取公钥对象
            publicKey = keyFactory.generatePublic(publicKeySpec);
        } catch (Exception e) {
            log.error("密钥不可用", e);
            throw new RuntimeException(e);
        }

        // remove both reads sign and takes it out of the caller's map, so it is left out of the
        // serialized text.
        String sign = params.remove("sign");
        if (StringUtils.isBlank(sign)) {
            throw new RuntimeException("缺少签名参数[sign]");
        }

        // Only values are joined, without keys or separators; example {b=2, a=1, c=""} gives 12.
        String serialize = getSortParam(params);
        // commons-codec hashes the string's UTF-8 bytes; the 40-character lowercase hex, as ASCII
        // bytes, is what the signature must decrypt to.
        byte[] sha1 = org.apache.commons.codec.digest.DigestUtils.sha1(serialize);
        String encodeHex = Hex.encodeHexString(sha1);

        // 使用base64解码签名字符串 将取出的sign值 再进行base64解码 得到sign值的二进制数据（约定值）
        byte[] decodedBytes = Base64.getDecoder().decode(sign);

        // RSA运算后明文的二进制数据与 参数值按key排序拼接后 sha1十六进制串的二进制数据对比
        byte[] decrypt = decryptRsa(decodedBytes, publicKey);

        // A mismatch returns false, while an invalid Base64 sign or a failed RSA decryption throws
        // instead.
        return Arrays.equals(encodeHex.getBytes(), decrypt);
    }

    /**
     * 解密操作
     *
     * @param cipherText 密文
     * @param publicKey  公钥
     * @return 明文的二进制数据
     */
    static byte[] decryptRsa(byte[] cipherText, PublicKey publicKey) {
        // Decrypting with the public key undoes an encryption made with the matching private key,
        // which is how the signature is checked. Each failure is logged with its own message and
        // rethrown as RuntimeException. The last catch takes the remaining getInstance errors,
        // such as a missing algorithm or padding.
        try {
            // RSA加密算法，此处还可以是ECC（椭圆曲线）
            Cipher cipher = Cipher.getInstance("RSA");
            // 用公钥解密
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            // 解密使用
            return cipher.doFinal(cipherText);
        } catch (InvalidKeyException e) {
            log.error("密钥不可用", e);
            throw new RuntimeException(e);
        } catch (BadPaddingException e) {
            log.error("错误的填充模式", e);
            throw new RuntimeException(e);
        } catch (IllegalBlockSizeException e) {
            log.error("非法的密文长度", e);
            throw new RuntimeException(e);
        } catch (Exception e) {
            log.error("不存在填充模式 或 不存在RSA加密算法", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * 序列化参与签名的参数集合
     */
    static String getSortParam(Map<String, String> params) {
        String result = "";
        List<String> keys = new ArrayList<>(params.keySet());
        // Natural, case-sensitive order puts uppercase keys before lowercase ones, unlike the
        // case-insensitive sort in the signing methods.
        Collections.sort(keys);
        for (String key : keys) {
            String s = params.get(key);
            // Blank values (null, empty or whitespace) are left out, so adding an empty parameter
            // does not change the text.
            if (StringUtils.isBlank(s)) {
                continue;
            }
            result += s;
        }
        return result;
    }

}
