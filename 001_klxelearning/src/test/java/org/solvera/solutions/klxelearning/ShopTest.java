/*
 * Tests the shop through MockMvc: commodity browsing and attribute filters, favourites, the
 * shopping cart, orders and payment. createOrder and addToCart wrap the order form and the cart
 * and answer the ids later steps need; tests that create orders delete them at the end so the
 * seeded order lists stay as other tests expect. Rows of other users are passed on purpose to show
 * that the caller can only change its own. The nested class starts a second context in which
 * PaidGateway, marked @Primary, stands in for the payment gateway, so payment succeeds and the
 * tests can check what settling does: order state, payment fields and granted resources.
 */
package org.solvera.solutions.klxelearning;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.payment.gateway.IPaymentGateway;
import org.solvera.components.payment.gateway.TradeResult;
import org.solvera.components.payment.order.PaymentOrderBean;
import org.solvera.core.host.HostConfig;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.NestedTestConfiguration;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.jayway.jsonpath.JsonPath;

class ShopTest extends PortalTest {
    /** Creates an order of the commodities through the order form; answers its id. */
    static String createOrder(MockMvc mvc, MockHttpSession session, int channel, String cartIds, String... commodityIds) throws Exception {
        // Each commodity id becomes a one-field JSON object; the objects are joined into the array
        // posted as commodityListStr.
        String lines = String.join(",", List.of(commodityIds).stream().map(id -> "{\"commodityId\":\"" + id + "\"}").toList());
        // The order is created in one request, and its id is read from $.order.orderId; cartIds
        // names cart rows the order may clear, empty for none.
        return read(mvc.perform(post("/portal/order/createOrder.json").session(session).param("commodityListStr", "[" + lines + "]")
                .param("buyChannel", "" + channel).param("shoppingCartIds", cartIds)), "$.order.orderId");
    }

    String addToCart(MockHttpSession session, String commodityId) throws Exception {
        // The add answers nothing the test needs, so the row id is found by filtering the cart
        // list on the commodity id; read() takes the first match.
        mvc.perform(get("/portal/shoppingcart/addShoppingCart.json").session(session).param("commodityId", commodityId));
        return read(mvc.perform(get("/portal/shoppingcart/findShoppingCartList.json").session(session)),
                "$.cartList[?(@.commodityId=='" + commodityId + "')].shoppingCartId");
    }

    @Test
    void shopBrowsing() throws Exception {
        mvc.perform(get("/portal/commodity/toShopList")).andExpect(content().string(containsString("<h1>商品列表</h1>")));
        mvc.perform(get("/portal/commodity/toShopDetails")).andExpect(view().name("shopping/shop-details.ftl"));
        // Top-level classifies are checked by id in any order, along with the children of the
        // first one.
        mvc.perform(get("/portal/commodity/findClassifyList.json"))
                .andExpect(jsonPath("$.classifyList[*].classifyId").value(containsInAnyOrder("cc-course", "cc-book", "cc-gift")))
                .andExpect(jsonPath("$.classifyList[0].children[*].classifyId").value(containsInAnyOrder("cc-it", "cc-lang")));
        mvc.perform(get("/portal/commodity/findClassifyAttrById.json").param("classifyId", "cc-it"))
                .andExpect(jsonPath("$.attrList[*].attrName").value(containsInAnyOrder("难度", "形式")));
        // A classify without attributes answers an empty list, not a missing one.
        mvc.perform(get("/portal/commodity/findClassifyAttrById.json").param("classifyId", "cc-gift")).andExpect(jsonPath("$.attrList").isEmpty());
        // The list leaves out cm-old and counts four commodities.
        mvc.perform(get("/portal/commodity/findCommodityList.json"))
                .andExpect(jsonPath("$.commodityList[*].commodityId").value(not(hasItem("cm-old"))))
                .andExpect(jsonPath("$.commodityQuery.totalCount").value(4));
        // One commodity's detail has two images, two linked resources and its classify path from
        // the top-level classify down.
        mvc.perform(get("/portal/commodity/findCommodityById.json").param("commodityId", "cm-java"))
                .andExpect(jsonPath("$.commodity.imgList.length()").value(2))
                .andExpect(jsonPath("$.commodity.comResList[*].resourceId").value(containsInAnyOrder("res-java-1", "res-java-2")))
                .andExpect(jsonPath("$.commodity.description").value(containsString("从零开始学Java")))
                .andExpect(jsonPath("$.comClassify[*].classifyId").value(contains("cc-course", "cc-it")));
        mvc.perform(get("/portal/commodity/findCommodityListByLabelcode.json").param("labelCode", "new"))
                .andExpect(jsonPath("$.commodityList[*].commodityId").value(containsInAnyOrder("cm-java", "cm-english")));
    }

    @Test
    void attributeFilterKeepsCommoditiesWithEveryValue() throws Exception {
        // Each filter pairs an attribute id with one value, and a commodity must match every
        // filter given.
        String level = "{\"attrId\":\"ca-level\",\"attrValue\":\"初级\"}", form = "{\"attrId\":\"ca-form\",\"attrValue\":\"录播\"}";
        String path = "/portal/commodity/findCommodityList.json", ids = "$.commodityList[*].commodityId";
        mvc.perform(get(path).param("queryCommodityAttrStr", "[" + level + "]")).andExpect(jsonPath(ids).value(containsInAnyOrder("cm-java", "cm-english")));
        // One level value matches two commodities; adding the form narrows them to cm-java.
        mvc.perform(get(path).param("queryCommodityAttrStr", "[" + level + "," + form + "]")).andExpect(jsonPath(ids).value(contains("cm-java")));
        // Two different values for the same attribute cannot both hold, so nothing matches.
        mvc.perform(get(path).param("queryCommodityAttrStr", "[" + form.replace("录播", "直播") + "," + form + "]")).andExpect(jsonPath(ids).isEmpty());
    }

    @Test
    void classifyPathRunsFromBelowTheRootToTheClassify() throws Exception {
        String path = "/portal/commodity/findClassifyNav.json", ids = "$.comClassify[*].classifyId";
        // The path starts below the root: cc-lang answers its parent and then itself, while a
        // top-level classify answers only itself.
        mvc.perform(get(path).param("classifyId", "cc-lang")).andExpect(jsonPath(ids).value(contains("cc-course", "cc-lang")));
        mvc.perform(get(path).param("classifyId", "cc-book")).andExpect(jsonPath(ids).value(contains("cc-book")));
    }

    @Test
    void favourites() throws Exception {
        MockHttpSession session = login(mvc, "lisi", "654321");
        String found = "/portal/favorite/findFavoriteByCommodityIdOrUserId.json";
        // Adding a favourite turns isFavorite on and gives the commodity a markTime.
        mvc.perform(get("/portal/favorite/addFavorite.json").session(session).param("commodityId", "cm-english"));
        mvc.perform(get(found).session(session).param("queryCommodityId", "cm-english")).andExpect(jsonPath("$.isFavorite").value(true));
        mvc.perform(get("/portal/commodity/findCommodityById.json").param("commodityId", "cm-english")).andExpect(jsonPath("$.commodity.markTime").isNumber());
        // The favourite list answers under cartList; the new row's favoriteId is picked out by
        // commodity id.
        String favoriteId = read(mvc.perform(get("/portal/favorite/findShoppingCartList.json").session(session))
                .andExpect(jsonPath("$.cartList[*].commodityName").value(containsInAnyOrder("算法图解", "商务英语"))),
                "$.cartList[?(@.commodityId=='cm-english')].favoriteId");
        // fav-1 is passed along with the new row; the last check shows u001's cm-python favourite
        // is still there.
        mvc.perform(get("/portal/favorite/deleteFavorite.json").session(session).param("favoriteIds", favoriteId, "fav-1"));
        mvc.perform(get(found).session(session).param("queryCommodityId", "cm-english")).andExpect(jsonPath("$.isFavorite").value(false));
        mvc.perform(get(found).session(as("u001")).param("queryCommodityId", "cm-python")).andExpect(jsonPath("$.isFavorite").value(true));
    }

    @Test
    void cartKeepsOneRowPerCommodity() throws Exception {
        MockHttpSession session = login(mvc, "lisi", "654321");
        mvc.perform(get("/portal/shoppingcart/shoppingCart").session(session)).andExpect(content().string(containsString("<h1>购物车</h1>")));
        addToCart(session, "cm-python");
        // The second add of the same commodity makes no second row, which the two-name list below
        // confirms.
        String cartId = addToCart(session, "cm-python");
        mvc.perform(get("/portal/shoppingcart/findShoppingCartList.json").session(session))
                .andExpect(jsonPath("$.cartList[*].commodityName").value(containsInAnyOrder("Java入门", "Python进阶")));
        // toOrderList needs no session: the given cart rows become order lines with their prices.
        mvc.perform(get("/portal/shoppingcart/toOrderList.json").param("shoppingCartIds", cartId + ",cart-3"))
                .andExpect(jsonPath("$.orderList[*].commodityPrice").value(containsInAnyOrder(199.5, 99.0)));
        // cart-1 belongs to u001 and survives, so only the caller's row is removed, leaving one.
        mvc.perform(get("/portal/shoppingcart/deleteShoppingCart.json").session(session).param("shoppingCartIds", cartId, "cart-1"));
        mvc.perform(get("/portal/shoppingcart/findShoppingCartList.json").session(session)).andExpect(jsonPath("$.cartList.length()").value(1));
        mvc.perform(get("/portal/shoppingcart/findShoppingCartList.json").session(as("u001"))).andExpect(jsonPath("$.cartList[*].shoppingCartId").value(hasItem("cart-1")));
    }

    @Test
    void orders() throws Exception {
        MockHttpSession session = login(mvc, "lisi", "654321");
        mvc.perform(get("/portal/order/toOrderForm").session(session)).andExpect(view().name("shopping/order-form.ftl"));
        // Channel 1 with no cart rows: an order bought directly.
        String orderId = createOrder(mvc, session, 1, "", "cm-book");
        mvc.perform(get("/portal/order/findOrderById.json").session(session).param("orderId", orderId)).andExpect(jsonPath("$.order.orderNumber").isString());
        String list = "/portal/order/findOrderList.json";
        mvc.perform(get(list).session(session)).andExpect(jsonPath("$.orderList[*].orderId").value(containsInAnyOrder(orderId, "ord-3")));
        mvc.perform(get("/portal/order/deleteOrderById.json").session(session).param("orderId", orderId)).andExpect(jsonPath("$.state").value(true));
        mvc.perform(get(list).session(session)).andExpect(jsonPath("$.orderList[*].orderId").value(contains("ord-3")));
        // ord-1 belongs to u001: this user gets a null order, the delete answers false, and the
        // order stays in u001's list.
        mvc.perform(get("/portal/order/findOrderById.json").session(session).param("orderId", "ord-1")).andExpect(jsonPath("$.order").value(nullValue()));
        mvc.perform(get("/portal/order/deleteOrderById.json").session(session).param("orderId", "ord-1")).andExpect(jsonPath("$.state").value(false));
        mvc.perform(get(list).session(as("u001"))).andExpect(jsonPath("$.orderList[*].orderId").value(hasItem("ord-1")));
    }

    @Test
    void orderTotalsItsLinesAndSnapshotsEachCommodity() throws Exception {
        MockHttpSession session = login(mvc, "lisi", "654321");
        String orderId = createOrder(mvc, session, 1, "", "cm-java", "cm-python");
        // Two lines total 99.0 + 199.5 = 298.5; a new order is in state 1, and its lines keep the
        // order they were given in.
        String order = mvc.perform(get("/portal/order/findOrderById.json").session(session).param("orderId", orderId))
                .andExpect(jsonPath("$.order.orderPrice").value(298.5)).andExpect(jsonPath("$.order.orderState").value(1))
                .andExpect(jsonPath("$.order.commodityList[*].commodityName").value(contains("Java入门", "Python进阶")))
                .andExpect(jsonPath("$.order.commodityList[*].commodityPrice").value(contains(99.0, 199.5)))
                .andReturn().getResponse().getContentAsString();
        IAttachmentService attachments = context.getBean(IAttachmentService.class);
        List<String> snapshots = JsonPath.read(order, "$.order.commodityList[*].commoditySnapshot");
        // Each line keeps a snapshot attachment of the commodity as ordered; the second one is
        // JSON that names the commodity.
        assertTrue(attachments.readAttachmentToString(snapshots.get(1)).contains("\"commodityName\":\"Python进阶\""));
        // Deleted so this user's order list stays as seeded.
        mvc.perform(get("/portal/order/deleteOrderById.json").session(session).param("orderId", orderId));
    }

    @Test
    void cartRowsLeaveOnlyWhenBoughtFromTheCart() throws Exception {
        MockHttpSession session = login(mvc, "lisi", "654321");
        String cartId = addToCart(session, "cm-english");
        // Channel 1 leaves the cart untouched even though the row id is sent, so two rows remain.
        String fromDetails = createOrder(mvc, session, 1, cartId, "cm-english");
        mvc.perform(get("/portal/shoppingcart/findShoppingCartList.json").session(session)).andExpect(jsonPath("$.cartList.length()").value(2));
        // Channel 2 clears only the caller's listed rows: the new row goes, u001's cart-2 stays,
        // and cart-3 is left in this user's cart.
        String fromCart = createOrder(mvc, session, 2, cartId + ",cart-2", "cm-english");
        mvc.perform(get("/portal/shoppingcart/findShoppingCartList.json").session(session))
                .andExpect(jsonPath("$.cartList[*].shoppingCartId").value(contains("cart-3")));
        mvc.perform(get("/portal/shoppingcart/findShoppingCartList.json").session(as("u001"))).andExpect(jsonPath("$.cartList[*].shoppingCartId").value(hasItem("cart-2")));
        mvc.perform(get("/portal/order/deleteOrderById.json").session(session).param("orderId", fromDetails));
        mvc.perform(get("/portal/order/deleteOrderById.json").session(session).param("orderId", fromCart));
    }

    @Test
    void paymentAnswersTheUnpaidTrade() throws Exception {
        mvc.perform(get("/portal/pay/findPaymentMainList.json")).andExpect(jsonPath("$.paymentMainQuery.resultList.length()").value(3));
        mvc.perform(get("/portal/pay/toPayment")).andExpect(content().string(containsString("<h1>订单支付</h1>")));
        mvc.perform(get("/portal/pay/toSuccessfully")).andExpect(view().name("shopping/successfully.ftl"));
        // Payment needs no session: trade number, fee, and a subject that joins the commodity
        // names come from the order, and the default gateway reports the trade as waiting for the
        // buyer.
        mvc.perform(post("/portal/payment/pay.json").param("orderId", "ord-3").param("payChannel", "alipay"))
                .andExpect(jsonPath("$.paymentOrder.out_trade_no").value("202401070930000003"))
                .andExpect(jsonPath("$.paymentOrder.total_fee").value("245.30"))
                .andExpect(jsonPath("$.paymentOrder.subject").value("Python进阶,算法图解"))
                .andExpect(jsonPath("$.tradeStatus").value(TradeResult.WAIT_BUYER_PAY));
        // An unpaid trade leaves the order in state 1.
        mvc.perform(get("/portal/order/findOrderById.json").session(as("u002")).param("orderId", "ord-3")).andExpect(jsonPath("$.order.orderState").value(1));
    }

    @Test
    void feeHasTwoDecimalsRoundedUp() throws Exception {
        MockHttpSession session = login(mvc, "lisi", "654321");
        // The fee always shows two decimals rounded up, so a whole price prints as 30.00; cm-old
        // can be ordered even though the shop list leaves it out.
        String[][] cases = {{"cm-english", "150.34"}, {"cm-old", "30.00"}};
        for (String[] c : cases) {
            String orderId = createOrder(mvc, session, 1, "", c[0]);
            mvc.perform(post("/portal/payment/pay.json").param("orderId", orderId).param("payChannel", "wxpay"))
                    .andExpect(jsonPath("$.paymentOrder.total_fee").value(c[1]));
            mvc.perform(get("/portal/order/deleteOrderById.json").session(session).param("orderId", orderId));
        }
    }

    /** A gateway that answers every trade paid, in full, by one payer. */
    @Primary
    static class PaidGateway implements IPaymentGateway {
        @Override
        public TradeResult pay(PaymentOrderBean order, String payChannel) {
            // The third-party code is T- plus the order's trade number, and the paid amount is the
            // order's own fee, so tests can predict both.
            return new TradeResult(TradeResult.TRADE_SUCCESS, "T-" + order.getOut_trade_no(), "payer@pay.example", order.getTotal_fee());
        }
    }

    @Nested
    @NestedTestConfiguration(NestedTestConfiguration.EnclosingConfiguration.OVERRIDE)
    @SpringJUnitWebConfig({HostConfig.class, PaidGateway.class})
    class WhenTheGatewayAnswersPaid {
        @Autowired
        WebApplicationContext paidContext;

        MockMvc paid;

        @BeforeEach
        void setUp() {
            // Built from the paid context, so requests reach the replaced gateway.
            paid = MockMvcBuilders.webAppContextSetup(paidContext).build();
        }

        @Test
        void paidOrderGrantsItsResources() throws Exception {
            MockHttpSession session = login(paid, "lisi", "654321");
            // This user owns no resources at first; paying for two commodities grants both
            // resources of each, four in all.
            paid.perform(get("/user/resource/findResourceByUser.json").session(session)).andExpect(jsonPath("$.userResourceQuery.totalCount").value(0));
            String orderId = createOrder(paid, session, 1, "", "cm-java", "cm-english");
            paid.perform(post("/portal/payment/pay.json").param("orderId", orderId).param("payChannel", "alipay"))
                    .andExpect(jsonPath("$.tradeStatus").value(TradeResult.TRADE_SUCCESS));
            paid.perform(get("/user/resource/findResourceByUser.json").session(session))
                    .andExpect(jsonPath("$.userResourceQuery.resultList[*].resourceName").value(containsInAnyOrder("Java语法视频", "Java练习题", "商务英语音频", "商务英语讲义")));
        }

        @Test
        void paidOrderIsSettled() throws Exception {
            MockHttpSession session = login(paid, "zhangsan", "123456");
            String orderId = createOrder(paid, session, 1, "", "cm-python");
            // The trade number from the payment is kept to check the third-party code below.
            String number = read(paid.perform(post("/portal/payment/pay.json").param("orderId", orderId).param("payChannel", "wxpay")), "$.paymentOrder.out_trade_no");
            // A settled order reaches state 5 and records online pay way, channel, payer account,
            // pay time and the gateway's code.
            paid.perform(get("/portal/order/findOrderById.json").session(session).param("orderId", orderId))
                    .andExpect(jsonPath("$.order.orderState").value(5)).andExpect(jsonPath("$.order.payWay").value("online"))
                    .andExpect(jsonPath("$.order.payChannel").value("wxpay")).andExpect(jsonPath("$.order.payAccount").value("payer@pay.example"))
                    .andExpect(jsonPath("$.order.payTime").isNumber()).andExpect(jsonPath("$.order.thirdPartyCode").value("T-" + number));
            // Once paid, the commodity carries a buy time.
            paid.perform(get("/portal/commodity/findCommodityById.json").param("commodityId", "cm-python")).andExpect(jsonPath("$.commodity.buyTime").isNumber());
        }
    }
}
