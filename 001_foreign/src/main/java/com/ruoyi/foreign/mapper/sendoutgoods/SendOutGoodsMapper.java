package com.ruoyi.foreign.mapper.sendoutgoods;

import com.ruoyi.foreign.domain.GameDeliveryOrder;
import com.ruoyi.foreign.domain.GameDeliveryOrderLog;
import com.ruoyi.foreign.domain.RearQuestionnaire;
import com.ruoyi.foreign.domain.ServerEntity;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description: 物品发放 dao 接口
 */
public interface SendOutGoodsMapper {

    /**
     * 查询所有ip白名单
     * @param ipSuperior ip层级
     * @return ip白名单
     */
    List<String> ipWhiteList(@Param("ipSuperior") String ipSuperior);

    /**
     * 通过服务器ID查询服务器IP跟端口
     *@param serverId 服务器ID
     * @return 服务器IP跟端口
     */
    ServerEntity serverIpAddress(@Param("serverId") Integer serverId);

    /**
     * 插入日志
     * @param gameDeliveryOrderLog 插入日志数据
     * @return 数量
     */
    Integer insertRechargeOrderLog(@Param("gameDeliveryOrderLog") GameDeliveryOrderLog gameDeliveryOrderLog);

    /**
     * 插入完整订单信息
     * @param gameDeliveryOrder 插入订单
     * @return 插入订单
     */
    Integer insertRechargeOrder(@Param("gameDeliveryOrder") GameDeliveryOrder gameDeliveryOrder);

    /**
     *  查询订单是否存在
     * @param orderOid 订单号
     * @return 订单
     */
    GameDeliveryOrder orderDoesItExist(@Param("orderOid") String orderOid);

    /**
     * 回滚订单
     * @param orderOid 订单号
     * @return 数量
     */
    Integer deleteOrder(@Param("orderOid") String orderOid);

    /**
     * 查询服务器配置
     * @param serverId 服务器ID
     * @return 服务器配置
     */
    ServerConfigVO queryServerConfig(@Param("serverId") Integer serverId);

    /**
     * 查询用户的服务器ID
     * @param userRoleId 角色ID
     * @return 服务器ID
     */
    String userRoleIdQueryServerId(@Param("userRoleId") String userRoleId);

    /**
     * 查询有效问卷
     * @return 问卷列表
     */
    List<RearQuestionnaire> queryAllQuestionnaire();
}
