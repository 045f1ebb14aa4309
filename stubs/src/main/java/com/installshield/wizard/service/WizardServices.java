/*
 * Stand-in for the commercial wizard framework: the services of one wizard, looked up by the
 * names the beans use.
 */
package com.installshield.wizard.service;

import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.security.SecurityService;

import java.util.HashMap;
import java.util.Map;

public class WizardServices
{
    private Map<String, Object> services = new HashMap<String, Object>();

    public WizardServices()
    {
        services.put("fileService", new FileService());
        services.put("securityService", new SecurityService());
        services.put("productService", new ProductService());
        services.put("registryService", new RegistryService());
        services.put("win32RegistryService", new Win32RegistryService());
    }

    public Object getService(String name) throws ServiceException
    {
        Object service = services.get(name);
        if (service == null)
            throw new ServiceException("No service named " + name);
        return service;
    }
}
