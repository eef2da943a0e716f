package org.solvera.core.host;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * Stand-in for the platform's handling of an answer that a handler writes itself: the filter
 * marks a response whose writer is taken, and the interceptor then lets what the handler wrote
 * stand as text/html;charset=UTF-8, with no view rendered after it.
 */
public class WrittenAnswer extends HttpFilter implements HandlerInterceptor {

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain) throws IOException, ServletException {
        chain.doFilter(request, new Marked(response));
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) {
        if (response instanceof Marked && ((Marked) response).written && modelAndView != null) {
            response.setContentType("text/html;charset=UTF-8");
            modelAndView.clear();
        }
    }

    static class Marked extends HttpServletResponseWrapper {
        boolean written;

        Marked(HttpServletResponse response) {
            super(response);
        }

        @Override
        public PrintWriter getWriter() throws IOException {
            written = true;
            return super.getWriter();
        }
    }
}
