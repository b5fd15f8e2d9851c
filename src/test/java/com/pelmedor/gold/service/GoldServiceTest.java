/*
 * Calls GoldService methods against the local NewsServer, which is reset before each test. The
 * helpers build request DTOs: transfer always sends from Anna, balance reads one user's balance
 * and rate, and withdraw asks for 50 of Anna's gold to account 6222 with the code hashed by
 * Md5Util. Each test chains calls whose effects later asserts read, so the order of steps within a
 * test matters.
 */
package com.pelmedor.gold.service;

import static com.jh.news.com.utils.StartTests.ANNA;
import static com.jh.news.com.utils.StartTests.TOM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jh.common.app.util.Md5Util;
import com.jh.news.server.NewsServer;
import com.jh.util.GsonUtil;
import com.pelmedor.gold.dto.BalanceAndRate;
import com.pelmedor.gold.dto.BalanceAndRateDto;
import com.pelmedor.gold.dto.ChangePasswordRspDto;
import com.pelmedor.gold.dto.GoldAcountDto;
import com.pelmedor.gold.dto.GoldAcountReqDto;
import com.pelmedor.gold.dto.ReturnInfoDTO;
import com.pelmedor.gold.dto.RotateGoldDto;
import com.pelmedor.gold.dto.RotateTransDto;
import com.pelmedor.gold.dto.UserIncomeDTO;
import com.pelmedor.gold.dto.WithdrawDTO;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every GoldService call against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GoldServiceTest {

    /**
     * Mei's full id: transfers name her by the short id mei, while balance and trade queries take
     * this one.
     */
    private static final String MEI = "d0000003-0000-4000-8000-000000000003";

    GoldService service = new GoldService();

    @Before
    public void setUp() throws Exception {
        NewsServer.startOnce();
        NewsServer.reset();
    }

    private RotateTransDto transfer(String receiver, long gold) {
        RotateTransDto dto = new RotateTransDto();
        dto.setOwnerId(ANNA);
        dto.setReceiverId(receiver);
        dto.setGold(gold);
        return dto;
    }

    private BalanceAndRate balance(String userId) {
        BalanceAndRateDto req = new BalanceAndRateDto();
        req.setOwnerId(userId);
        return service.GetBalanceAndRate(req);
    }

    private WithdrawDTO withdraw(String code) {
        WithdrawDTO dto = new WithdrawDTO();
        dto.setOwnerId(ANNA);
        dto.setAcntNumber("6222");
        dto.setGold(50);
        dto.setPwd(Md5Util.toMD5(code));
        return dto;
    }

    @Test
    public void transferMovesGold_andIsTradedOnBothSides() throws Exception {
        // Mei has no gold account yet: the transfer opens one.
        assertEquals(0, service.SubmitRotateTransApply(transfer("mei", 30)).getCode());
        // Anna starts with 120, so sending 30 leaves 90, and Mei's new account holds exactly 30 at
        // rate 0.01.
        assertEquals(90, service.getGoldSummary(ANNA).getGold());
        assertEquals(30, balance(MEI).getBalance());
        assertEquals(0.01, balance(MEI).getRate(), 0);

        // Mei's trade list holds only this transfer, with a remark naming the sender.
        GoldAcountReqDto req = new GoldAcountReqDto();
        req.setOwnerId(MEI);
        req.setCount(10);
        List<GoldAcountDto> trades = service.GetGoldAcountList(req);
        assertEquals(1, trades.size());
        assertEquals(30, trades.get(0).getGold());
        assertEquals("Transfer from Anna Berg", trades.get(0).getRemark());
        // Anna still ranks first with income 120 after sending 30, so rank income does not follow
        // the balance.
        List<UserIncomeDTO> rank = service.getUserRankInfos(2, 0);
        assertEquals(2, rank.size());
        assertEquals("Anna Berg", rank.get(0).getUserName());
        assertEquals(120, rank.get(0).getIncome());
    }

    @Test
    public void pastTheBalanceRefused_chargeUnpaid() throws Exception {
        // Anna holds 120, so 121 is one past her balance. It is refused with code 1, and neither
        // balance moves (Anna 120, Tom 40).
        assertEquals(1, service.SubmitRotateTransApply(transfer("tom", 121)).getCode());
        assertEquals(120, balance(ANNA).getBalance());
        assertEquals(40, balance(TOM).getBalance());
        // chargeNoPay returns raw JSON rather than a DTO, hence the parse.
        assertEquals(1, GsonUtil.parseMessage(service.chargeNoPay(ANNA, 5), ReturnInfoDTO.class).getCode());
        List<RotateGoldDto> options = service.GetRotateGoldList(ANNA);
        assertEquals(2, options.size());
        assertEquals(5, options.get(1).getMoney());
        assertEquals(550, options.get(1).getGold());
    }

    @Test
    public void withdrawalAccountsPasswordAndWithdraw() throws Exception {
        // The new account 6222 is first in the list; no transaction code exists until setTransCode
        // sets abc123.
        assertEquals(0, service.submitAddAcount(ANNA, "City Bank", "6222", "Anna Berg").getCode());
        assertEquals("City Bank", service.getAcountList(ANNA).get(0).getBank());
        assertEquals("6222", service.getAcountList(ANNA).get(0).getAcntNumber());
        assertFalse(service.isHasTransCode(ANNA));
        assertTrue(service.setTransCode(ANNA, "abc123"));
        assertTrue(service.isHasTransCode(ANNA));

        // The codes travel as MD5 hashes. The wrong old code other1 is refused with 1, and the
        // right one, abc123, succeeds and replaces it with xyz789.
        ChangePasswordRspDto change = new ChangePasswordRspDto();
        change.setOwnerId(ANNA);
        change.setOldPwd(Md5Util.toMD5("other1"));
        change.setNewPwd(Md5Util.toMD5("xyz789"));
        assertEquals(1, service.ChangePassword(change).getCode());
        change.setOldPwd(Md5Util.toMD5("abc123"));
        assertEquals(0, service.ChangePassword(change).getCode());

        // After the change the old code is refused and the new one succeeds, taking 50 of Anna's
        // 120 to leave 70.
        assertEquals(1, service.submitTransApply(withdraw("abc123")).getCode());
        assertEquals(0, service.submitTransApply(withdraw("xyz789")).getCode());
        assertEquals(70, balance(ANNA).getBalance());

        // Deleting by account number empties Anna's list.
        assertTrue(service.submitDeleteAcount(ANNA, "6222"));
        assertEquals(0, service.getAcountList(ANNA).size());
    }
}
