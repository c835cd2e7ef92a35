package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class SendOutGoodsTest extends ForeignTestSupport {

    @Test
    void testAndVerifyAnswers() {
        assertThat(http.getForObject("/sendOutGoods/testAndVerify", String.class)).isEqualTo("对外服务正常");
    }
}
