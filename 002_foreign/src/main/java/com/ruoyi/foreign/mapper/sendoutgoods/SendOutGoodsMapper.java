/*
 * Data access for recharge delivery. It looks up the IP whitelist, reads the server entity and
 * configuration by server id, checks for an existing recharge order, deletes by order id, and
 * inserts the recharge order and its log.
 */
package com.ruoyi.foreign.mapper.sendoutgoods;

import com.ruoyi.foreign.domain.GameRechargeOrder;
import com.ruoyi.foreign.domain.GameRechargeOrderLog;
import com.ruoyi.foreign.domain.ServerEntity;
import com.ruoyi.foreign.domain.po.sendoutgoods.OrderDoesItExistPO;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * ipWhiteList returns the entries for an ipSuperior rather than a yes/no answer. orderDoesItExist
 * yields null when no row matches, as MyBatis does for single-object results, and throws if
 * several rows match.
 */
public interface SendOutGoodsMapper {

    /**
     * 验证ip白名单
     *
     * @param ipSuperior
     * @return
     */
    public List<String> ipWhiteList(@Param("ipSuperior") String ipSuperior);

    /**
     * 根据服务器id查询对应gm应用服务
     *
     * @param serverId
     * @return
     */
    public ServerEntity serverIpAddress(@Param("serverId") Integer serverId);

    /**
     * 充值订单发货日志记录
     *
     * @param gameRechargeOrderLog
     * @return
     */
    public Integer insertRechargeOrderLog(GameRechargeOrderLog gameRechargeOrderLog);

    /**
     * 充值订单记录
     *
     * @param gameRechargeOrder
     * @return
     */
    public Integer insertRechargeOrder(GameRechargeOrder gameRechargeOrder);

    /**
     * 订单是否已存在
     *
     * @param orderDoesItExistPO
     * @return
     */
    public GameRechargeOrder orderDoesItExist(@Param("orderDoesItExistPO") OrderDoesItExistPO orderDoesItExistPO);

    /**
     * 根据渠道订单号删除重复记录
     *
     * @param orderId
     * @return
     */
    public Integer deleteOrder(@Param("orderId") String orderId);

    /**
     * 根据服务器id查询服务器配置
     *
     * @param serverId
     * @return
     */
    public ServerConfigVO queryServerConfig(@Param("serverId") Integer serverId);
}
