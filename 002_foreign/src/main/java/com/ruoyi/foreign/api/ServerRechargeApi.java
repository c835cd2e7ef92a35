/*
 * Declares a Feign client for the td-modules-server service that posts a RechargePO as the request
 * body to /recharge/add and maps the reply to SendOutGoodsVO. ServerRechargeFactory is named as
 * its fallback factory. The nested Configuration supplies the encoder used by this client.
 */
package com.ruoyi.foreign.api;

import com.ruoyi.foreign.domain.po.sendoutgoods.RechargePO;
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

@FeignClient(contextId = "ServerRechargeApi", value = "td-modules-server",
        configuration = ServerRechargeApi.Configuration.class, fallbackFactory = ServerRechargeFactory.class)
public interface ServerRechargeApi {

    @PostMapping(value = "/recharge/add")
    public SendOutGoodsVO rechargeAdd(@RequestBody RechargePO rechargePO);

    class Configuration {
        @Bean
        SpringFormEncoder feignFormEncoder(ObjectFactory<HttpMessageConverters> converters) {
            // SpringFormEncoder handles form and multipart bodies and hands every other type, such
            // as the JSON RechargePO, to SpringEncoder and its message converters.
            return new SpringFormEncoder(new SpringEncoder(converters));
        }
    }
}
