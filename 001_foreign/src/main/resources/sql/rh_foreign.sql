-- Schema of the rh_foreign database. Load with: mariadb -uroot < this file
CREATE DATABASE IF NOT EXISTS rh_foreign DEFAULT CHARACTER SET utf8mb4;
USE rh_foreign;


CREATE TABLE IF NOT EXISTS rear_server_config (
    id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
    server_id VARCHAR(255) COMMENT '服务器ID',
    server_ip VARCHAR(255) COMMENT '服务器IP',
    server_port INT COMMENT '服务器端口',
    game_ip VARCHAR(255) COMMENT '游戏IP',
    game_port INT COMMENT '游戏端口',
    database_name VARCHAR(255) COMMENT '数据库名',
    database_address VARCHAR(255) COMMENT '数据库地址',
    del_flag VARCHAR(255) DEFAULT '0' COMMENT '删除标志(0存在 2删除)',
    create_by VARCHAR(255) COMMENT '创建者',
    create_time DATETIME COMMENT '创建时间',
    update_by VARCHAR(255) COMMENT '更新者',
    update_time DATETIME COMMENT '更新时间',
    remark TEXT COMMENT '备注',
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='服务器配置';

CREATE TABLE IF NOT EXISTS rear_ip_white_list (
    id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
    ip_address VARCHAR(255) COMMENT 'ip地址',
    ip_superior VARCHAR(255) COMMENT 'ip层级(1发货 2其他 3登录 4敏感词)',
    del_flag VARCHAR(255) DEFAULT '0' COMMENT '删除标志(0存在 2删除)',
    create_by VARCHAR(255) COMMENT '创建者',
    create_time DATETIME COMMENT '创建时间',
    update_by VARCHAR(255) COMMENT '更新者',
    update_time DATETIME COMMENT '更新时间',
    remark TEXT COMMENT '备注',
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='ip白名单';

CREATE TABLE IF NOT EXISTS rear_server_list (
    id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
    server_id INT COMMENT '服务器ID',
    server_name VARCHAR(255) COMMENT '服务器名称',
    open_server_time DATETIME COMMENT '开服时间',
    server_run_state INT COMMENT '运行状态(0维护 1期待 2流畅 3爆满 4预备)',
    del_flag VARCHAR(255) DEFAULT '0' COMMENT '删除标志(0存在 2删除)',
    create_by VARCHAR(255) COMMENT '创建者',
    create_time DATETIME COMMENT '创建时间',
    update_by VARCHAR(255) COMMENT '更新者',
    update_time DATETIME COMMENT '更新时间',
    remark TEXT COMMENT '备注',
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='区服列表';

CREATE TABLE IF NOT EXISTS rear_gift_pack (
    id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
    gift_pack_code VARCHAR(255) COMMENT '礼包码',
    district_server VARCHAR(255) COMMENT '可领取区服(0全服,逗号分隔或区间如1-3,7)',
    gift_pack_title VARCHAR(255) COMMENT '邮件标题',
    gift_pack_content TEXT COMMENT '邮件内容',
    gift_pack_reward_json TEXT COMMENT '奖励json',
    apply_frequency INT COMMENT '可领取次数(0不限)',
    gift_pack_state VARCHAR(255) COMMENT '上架状态(0上架 1下架)',
    del_flag VARCHAR(255) DEFAULT '0' COMMENT '删除标志(0存在 2删除)',
    create_by VARCHAR(255) COMMENT '创建者',
    create_time DATETIME COMMENT '创建时间',
    update_by VARCHAR(255) COMMENT '更新者',
    update_time DATETIME COMMENT '更新时间',
    remark TEXT COMMENT '备注',
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='礼包码';

CREATE TABLE IF NOT EXISTS rear_gift_pack_use (
    id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
    gift_pack_code VARCHAR(255) COMMENT '礼包码',
    server_id VARCHAR(255) COMMENT '服务器ID',
    user_player_id VARCHAR(255) COMMENT '角色ID',
    gift_pack_json TEXT COMMENT '发放的奖励json',
    caller_ip VARCHAR(255) COMMENT '调用方ip',
    gift_pack_use_state VARCHAR(255) COMMENT '领取状态(1成功 0失败)',
    error_describe TEXT COMMENT '失败原因',
    create_by VARCHAR(255) COMMENT '创建者',
    create_time DATETIME COMMENT '创建时间',
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='礼包码使用记录';

CREATE TABLE IF NOT EXISTS rear_android_gift_pack_log (
    id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
    server_id VARCHAR(255) COMMENT '服务器编码',
    channel_id VARCHAR(255) COMMENT '渠道组编码',
    game_wrap_id VARCHAR(255) COMMENT '游戏包编号',
    user_account VARCHAR(255) COMMENT '用户账号',
    user_role_id VARCHAR(255) COMMENT '用户角色id',
    user_role_name VARCHAR(255) COMMENT '用户角色昵称',
    gift_pack_number VARCHAR(255) COMMENT '礼包编号',
    prize_desc TEXT COMMENT '奖品描述内容',
    gift_pack_time VARCHAR(255) COMMENT 'unix时间戳/秒',
    gift_pack_sign TEXT COMMENT '签名验证',
    mail_title VARCHAR(255) COMMENT '邮件标题',
    mail_content TEXT COMMENT '邮件内容',
    mail_reward_json TEXT COMMENT '奖励内容',
    del_flag VARCHAR(255) DEFAULT '0',
    create_by VARCHAR(255),
    create_time DATETIME,
    update_by VARCHAR(255),
    update_time DATETIME,
    remark TEXT,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='安卓渠道真UID领取礼包日志';

CREATE TABLE IF NOT EXISTS rear_questionnaire (
    id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
    questionnaire_key VARCHAR(255) COMMENT '问卷ID',
    district_server VARCHAR(255) COMMENT '可领取区服(逗号分隔或区间)',
    questionnaire_state VARCHAR(255) COMMENT '问卷状态(0有效 1无效)',
    del_flag VARCHAR(255) DEFAULT '0' COMMENT '删除标志(0存在 2删除)',
    create_by VARCHAR(255) COMMENT '创建者',
    create_time DATETIME COMMENT '创建时间',
    update_by VARCHAR(255) COMMENT '更新者',
    update_time DATETIME COMMENT '更新时间',
    remark TEXT COMMENT '备注',
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='问卷配置';

CREATE TABLE IF NOT EXISTS game_user_content (
    id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
    server_id VARCHAR(255) COMMENT '服务器ID',
    user_account VARCHAR(255) COMMENT '用户账号',
    user_role_id VARCHAR(255) COMMENT '角色ID',
    user_role_name VARCHAR(255) COMMENT '角色昵称',
    user_profession VARCHAR(255) COMMENT '角色职业',
    create_time DATETIME COMMENT '创角时间',
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='游戏用户数据';

CREATE TABLE IF NOT EXISTS game_delivery_order (
    id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
    order_pid VARCHAR(255) COMMENT '联运商',
    order_gid VARCHAR(255) COMMENT '游戏ID',
    order_time VARCHAR(255) COMMENT 'Unix时间戳',
    order_sign TEXT COMMENT '校验令牌',
    order_oid VARCHAR(255) COMMENT '联运平台订单ID',
    order_doid VARCHAR(255) COMMENT 'CP订单ID',
    order_dsid VARCHAR(255) COMMENT 'CP游戏服ID',
    order_dext VARCHAR(255) COMMENT 'CP扩展回调参数',
    order_drid VARCHAR(255) COMMENT 'CP角色ID',
    order_drname VARCHAR(255) COMMENT 'CP角色名',
    order_drlevel VARCHAR(255) COMMENT 'CP角色等级',
    order_uid VARCHAR(255) COMMENT '用户UID',
    order_money DECIMAL(12,2) COMMENT '金额',
    order_coin INT COMMENT '游戏',
    order_remark TEXT COMMENT '简单的备注',
    order_paid VARCHAR(255) COMMENT '平台应用标识',
    order_dtype VARCHAR(255) COMMENT '商品类型(1:订阅商品 2:H5直购礼包)',
    order_dendtime VARCHAR(255) COMMENT '订阅截至时间戳(秒)',
    order_istest VARCHAR(255) COMMENT '订单类型(0正常订单 1测试订单)',
    caller_ip VARCHAR(255) COMMENT '调用方ip地址',
    order_state VARCHAR(255) COMMENT '状态',
    order_state_describe TEXT COMMENT '状态描述',
    send_out_goods_sketch VARCHAR(255) COMMENT '发货简述',
    del_flag VARCHAR(255) DEFAULT '0',
    order_expand TEXT,
    create_by VARCHAR(255),
    create_time DATETIME,
    update_by VARCHAR(255),
    update_time DATETIME,
    remark TEXT,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='三七充值订单';

CREATE TABLE IF NOT EXISTS game_delivery_order_log (
    id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
    order_pid VARCHAR(255) COMMENT '联运商',
    order_gid VARCHAR(255) COMMENT '游戏ID',
    order_time VARCHAR(255) COMMENT 'Unix时间戳',
    order_sign TEXT COMMENT '校验令牌',
    order_oid VARCHAR(255) COMMENT '联运平台订单ID',
    order_doid VARCHAR(255) COMMENT 'CP订单ID',
    order_dsid VARCHAR(255) COMMENT 'CP游戏服ID',
    order_dext VARCHAR(255) COMMENT 'CP扩展回调参数',
    order_drid VARCHAR(255) COMMENT 'CP角色ID',
    order_drname VARCHAR(255) COMMENT 'CP角色名',
    order_drlevel VARCHAR(255) COMMENT 'CP角色等级',
    order_uid VARCHAR(255) COMMENT '用户UID',
    order_money DECIMAL(12,2) COMMENT '金额',
    order_coin INT COMMENT '游戏',
    order_remark TEXT COMMENT '简单的备注',
    order_paid VARCHAR(255) COMMENT '平台应用标识',
    order_dtype VARCHAR(255) COMMENT '商品类型(1:订阅商品 2:H5直购礼包)',
    order_dendtime VARCHAR(255) COMMENT '订阅截至时间戳(秒)',
    order_istest VARCHAR(255) COMMENT '订单类型(0正常订单 1测试订单)',
    caller_ip VARCHAR(255) COMMENT '调用方ip地址',
    order_state VARCHAR(255) COMMENT '状态',
    order_state_describe TEXT COMMENT '状态描述',
    call_type INT COMMENT '发货类型(0自动发货 1手动发货)',
    del_flag VARCHAR(255) DEFAULT '0',
    order_expand TEXT,
    create_by VARCHAR(255),
    create_time DATETIME,
    update_by VARCHAR(255),
    update_time DATETIME,
    remark TEXT,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='三七充值订单日志';
