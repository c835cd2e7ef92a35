/*
 * Supplies the Feign fallback for ServerRechargeApi. When a remote call fails, the cause is logged
 * and a stub is returned whose rechargeAdd yields null instead of throwing.
 */
package com.ruoyi.foreign.factory;

import com.ruoyi.foreign.api.ServerRechargeApi;
import com.ruoyi.foreign.domain.po.sendoutgoods.RechargePO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;
import org.springframework.stereotype.Component;

@Component
public class ServerRechargeFactory implements FallbackFactory<ServerRechargeApi> {

    private static final Logger log = LoggerFactory.getLogger(ServerRechargeFactory.class);


    @Override
    public ServerRechargeApi create(Throwable throwable) {
        // 打印日志或监控异常原因
        log.error("服务端调用失败:{}", throwable.getMessage());

        return new ServerRechargeApi() {

            @Override
            public SendOutGoodsVO rechargeAdd(RechargePO rechargePO) {
                // Callers get null here and must handle it as a failed call.
                return null;
            }
        };
    }

}
