package com.ruoyi.foreign.factory;

import com.ruoyi.foreign.api.ServerRechargeApi;
import com.ruoyi.foreign.domain.po.sendoutgoods.IosRefundApiPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.RechargePO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.IosRefundVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;
import org.springframework.stereotype.Component;

/**
 * @description: 充值回调工厂类
 */
@Component
public class ServerRechargeFactory implements FallbackFactory<ServerRechargeApi> {
    private static final Logger log = LoggerFactory.getLogger(ServerRechargeFactory.class);
    @Override
    public ServerRechargeApi create(Throwable throwable) {
        // 输出日志
        log.error("服务端调用失败:{}", throwable.getMessage());
        // 返回错误
        return new ServerRechargeApi() {
            @Override
            public SendOutGoodsVO rechargeAdd(RechargePO rechargePO) {
                // A null result here means the remote call failed, not an empty response.
                return null;
            }

            @Override
            public IosRefundVO iosRefund(IosRefundApiPO iosRefundApiPO) {
                return null;
            }
        };
    }
}
