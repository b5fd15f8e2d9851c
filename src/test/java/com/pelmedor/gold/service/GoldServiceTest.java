package com.pelmedor.gold.service;

import static com.jh.news.com.utils.StartTests.ANNA;
import static com.jh.news.com.utils.StartTests.TOM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jh.common.app.util.Md5Util;
import com.jh.news.server.NewsServer;
import com.jh.util.GsonUtil;
import com.pelmedor.gold.dto.BalanceAndRateDto;
import com.pelmedor.gold.dto.GoldAcountDto;
import com.pelmedor.gold.dto.GoldAcountReqDto;
import com.pelmedor.gold.dto.ReturnInfoDTO;
import com.pelmedor.gold.dto.RotateTransDto;
import com.pelmedor.gold.dto.WithdrawDTO;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every GoldService call against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GoldServiceTest {

    GoldService service = new GoldService();

    @Before
    public void setUp() throws Exception {
        NewsServer.startOnce();
        NewsServer.reset();
    }

    private RotateTransDto transfer(long gold) {
        RotateTransDto dto = new RotateTransDto();
        dto.setOwnerId(ANNA);
        dto.setReceiverId("tom");
        dto.setGold(gold);
        return dto;
    }

    private long balance(String userId) {
        BalanceAndRateDto req = new BalanceAndRateDto();
        req.setOwnerId(userId);
        return service.GetBalanceAndRate(req).getBalance();
    }

    @Test
    public void transferMovesGold_andIsTradedOnBothSides() throws Exception {
        assertEquals(0, service.SubmitRotateTransApply(transfer(30)).getCode());
        assertEquals(90, service.getGoldSummary(ANNA).getGold());
        assertEquals(70, balance(TOM));

        GoldAcountReqDto req = new GoldAcountReqDto();
        req.setOwnerId(TOM);
        req.setCount(10);
        List<GoldAcountDto> trades = service.GetGoldAcountList(req);
        assertEquals(2, trades.size());
        assertEquals(30, trades.get(0).getGold());
        assertEquals("Transfer from Anna Berg", trades.get(0).getRemark());
        assertEquals(2, service.getUserRankInfos(2, 0).size());
    }

    @Test
    public void pastTheBalanceRefused_chargeUnpaid() throws Exception {
        assertEquals(1, service.SubmitRotateTransApply(transfer(121)).getCode());
        assertEquals(120, balance(ANNA));
        assertEquals(40, balance(TOM));
        assertEquals(1, GsonUtil.parseMessage(service.chargeNoPay(ANNA, 5), ReturnInfoDTO.class).getCode());
        assertEquals(2, service.GetRotateGoldList(ANNA).size());
    }

    @Test
    public void withdrawalAccountsPasswordAndWithdraw() throws Exception {
        assertEquals(0, service.submitAddAcount(ANNA, "City Bank", "6222", "Anna Berg").getCode());
        assertEquals(1, service.getAcountList(ANNA).size());
        assertFalse(service.isHasTransCode(ANNA));
        assertTrue(service.setTransCode(ANNA, "abc123"));
        assertTrue(service.isHasTransCode(ANNA));

        String apply = "{\"ownerId\":\"" + ANNA + "\",\"acntNumber\":\"6222\",\"gold\":50,\"pwd\":\"%s\"}";
        WithdrawDTO wrong = GsonUtil.parseMessage(String.format(apply, Md5Util.toMD5("other1")), WithdrawDTO.class);
        assertEquals(1, service.submitTransApply(wrong).getCode());
        WithdrawDTO right = GsonUtil.parseMessage(String.format(apply, Md5Util.toMD5("abc123")), WithdrawDTO.class);
        assertEquals(0, service.submitTransApply(right).getCode());
        assertEquals(70, balance(ANNA));

        assertTrue(service.submitDeleteAcount(ANNA, "6222"));
        assertEquals(0, service.getAcountList(ANNA).size());
    }
}
