package org.solvera.components.order.order.service;

import java.util.List;

import org.solvera.components.order.order.bean.OrderBean;
import org.solvera.components.order.order.bean.OrderQuery;

/** Stand-in for the platform's order service. */
public interface IOrderService {
    void addOrder(OrderBean order);

    OrderBean findOrderById(String orderId);

    OrderBean findOrderByOrderNum(String orderNumber);

    int updateOrder(OrderBean order);

    List<OrderBean> findOrderList(OrderQuery query);
}
