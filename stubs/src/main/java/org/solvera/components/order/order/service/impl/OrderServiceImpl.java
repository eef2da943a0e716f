package org.solvera.components.order.order.service.impl;

import java.beans.PropertyDescriptor;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.solvera.components.order.order.bean.OrderBean;
import org.solvera.components.order.order.bean.OrderQuery;
import org.solvera.components.order.order.service.IOrderService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded orders and those added since. */
@Service("org.solvera.components.order.order.service.impl.OrderServiceImpl")
public class OrderServiceImpl implements IOrderService {
    private final AtomicInteger sequence = new AtomicInteger();

    @Autowired
    private SeedData seed;

    /** Gives the order an id and an order number: the time to the second and a running number. */
    @Override
    public void addOrder(OrderBean order) {
        order.setOrderId(UUID.randomUUID().toString());
        order.setOrderNumber(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", sequence.incrementAndGet()));
        seed.orders.add(order);
    }

    @Override
    public OrderBean findOrderById(String orderId) {
        return seed.orders.stream().filter(o -> o.getOrderId().equals(orderId)).findFirst().orElse(null);
    }

    @Override
    public OrderBean findOrderByOrderNum(String orderNumber) {
        return seed.orders.stream().filter(o -> o.getOrderNumber().equals(orderNumber)).findFirst().orElse(null);
    }

    /** Writes the fields that are set (not null) onto the order with that id; answers the rows changed. */
    @Override
    public int updateOrder(OrderBean order) {
        OrderBean stored = findOrderById(order.getOrderId());
        if (stored == null) {
            return 0;
        }
        BeanWrapper from = new BeanWrapperImpl(order);
        BeanWrapper to = new BeanWrapperImpl(stored);
        for (PropertyDescriptor property : from.getPropertyDescriptors()) {
            Object value = from.isWritableProperty(property.getName()) ? from.getPropertyValue(property.getName()) : null;
            if (value != null) {
                to.setPropertyValue(property.getName(), value);
            }
        }
        return 1;
    }

    /** The user's orders with that delete flag, newest first, paged. */
    @Override
    public List<OrderBean> findOrderList(OrderQuery query) {
        return query.page(seed.orders.stream()
                .filter(o -> o.getUserId().equals(query.getQueryUserId()) && Objects.equals(o.getIsDelete(), query.getQueryIsDelete()))
                .sorted(Comparator.comparing(OrderBean::getCreateTime).reversed()).collect(Collectors.toList()));
    }
}
