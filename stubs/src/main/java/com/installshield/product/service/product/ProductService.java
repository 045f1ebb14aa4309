/*
 * Stand-in for the commercial wizard framework: the product tree of /product.xml, a root (bean id
 * null) and product beans created by id when first set. Properties: active and visible (Boolean),
 * installLocation (String) and installStatus (int).
 */
package com.installshield.product.service.product;

import com.installshield.product.GenericSoftwareObject;
import com.installshield.product.ProductTree;
import com.installshield.wizard.service.ServiceException;

import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

public class ProductService
{
    private static final String PRODUCT_URL = "/product.xml";

    private ProductTree tree = new ProductTree();

    public ProductTree getSoftwareObjectTree(String url) throws ServiceException
    {
        checkURL(url);
        return tree;
    }

    public Object getProductBeanProperty(String url, String beanId, String property) throws ServiceException
    {
        checkURL(url);
        checkProperty(property);
        GenericSoftwareObject bean = (beanId == null) ? tree.getRoot() : tree.getBeans().get(beanId);
        if (bean == null)
            return null;
        if (property.equals("active"))
            return Boolean.valueOf(bean.isActive());
        if (property.equals("visible"))
            return Boolean.valueOf(bean.isVisible());
        if (property.equals("installLocation"))
            return bean.getInstallLocation();
        return Integer.valueOf(bean.getInstallStatus());
    }

    public void setProductBeanProperty(String url, String beanId, String property, Object value) throws ServiceException
    {
        checkURL(url);
        checkProperty(property);
        GenericSoftwareObject bean = tree.getRoot();
        if (beanId != null)
        {
            bean = tree.getBeans().get(beanId);
            if (bean == null)
            {
                bean = new GenericSoftwareObject();
                tree.getBeans().put(beanId, bean);
            }
        }
        if (property.equals("active"))
            bean.setActive(toBoolean(value));
        else if (property.equals("visible"))
            bean.setVisible(toBoolean(value));
        else if (property.equals("installLocation"))
            bean.setInstallLocation(value == null ? null : value.toString());
        else if (value instanceof Number)
            bean.setInstallStatus(((Number)value).intValue());
        else
        {
            try
            {
                bean.setInstallStatus(Integer.parseInt(String.valueOf(value).trim()));
            }
            catch (NumberFormatException e)
            {
                throw new ServiceException("installStatus is not a number: " + value);
            }
        }
    }

    public void setRetainedProductBeanProperty(String url, String beanId, String property, Object value) throws ServiceException
    {
        setProductBeanProperty(url, beanId, property, value);
    }

    /**
     * summary.msg holds the install location, then one line per active and visible product bean.
     */
    public Properties getProductSummary(String url, int format, String type) throws ServiceException
    {
        checkURL(url);
        StringBuffer msg = new StringBuffer("Install location: ").append(tree.getRoot().getInstallLocation());
        for (Map.Entry<String, GenericSoftwareObject> bean : tree.getBeans().entrySet())
        {
            if (bean.getValue().isActive() && bean.getValue().isVisible())
                msg.append("\n").append(bean.getKey());
        }
        Properties summary = new Properties();
        summary.setProperty("summary.msg", msg.toString());
        return summary;
    }

    private boolean toBoolean(Object value)
    {
        if (value instanceof Boolean)
            return ((Boolean)value).booleanValue();
        return Boolean.valueOf(String.valueOf(value)).booleanValue();
    }

    private void checkURL(String url) throws ServiceException
    {
        if (!PRODUCT_URL.equals(url))
            throw new ServiceException("No product tree at " + url);
    }

    private void checkProperty(String property) throws ServiceException
    {
        if (!Arrays.asList("active", "visible", "installLocation", "installStatus").contains(property))
            throw new ServiceException("Unknown product bean property " + property);
    }
}
