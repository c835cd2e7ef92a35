/*
 * Declares a Feign client for the rh-server service with two POST calls, one adding a recharge and
 * one reporting an iOS refund; each sends its PO as a JSON body and reads a VO back. The nested
 * Configuration supplies the encoder, and ServerRechargeFactory builds the fallback used when a
 * call fails.
 */
package com.ruoyi.foreign.api;

import com.ruoyi.foreign.domain.po.sendoutgoods.IosRefundApiPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.RechargePO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.IosRefundVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsVO;
import com.ruoyi.foreign.factory.ServerRechargeFactory;

import feign.form.spring.SpringFormEncoder;

import org.springframework.beans.factory.ObjectFactory;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.support.SpringEncoder;
import org.springframework.context.annotation.Bean;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * contextId keeps this client's beans and configuration apart from any other Feign client that
 * targets rh-server.
 */
@FeignClient(contextId = "ServerRechargeApi", value = "rh-server", configuration = ServerRechargeApi.Configuration.class, fallbackFactory = ServerRechargeFactory.class)
public interface ServerRechargeApi {
    @PostMapping(value = "/recharge/add")
    SendOutGoodsVO rechargeAdd(@RequestBody RechargePO rechargePO);

    @PostMapping(value = "/recharge/iosRefund")
    IosRefundVO iosRefund(@RequestBody IosRefundApiPO iosRefundApiPO);

    /**
     * Not annotated as a Spring configuration class, so its bean is meant to live only in this
     * client's own Feign context.
     */
    class Configuration {
        @Bean
        SpringFormEncoder feignFormEncoder(ObjectFactory<HttpMessageConverters> converters) {
            // Wraps Spring's message-converter encoder, so form-encoded payloads are written as
            // forms and every other body falls through to the usual JSON converters.
            return new SpringFormEncoder(new SpringEncoder(converters));
        }
    }


}
