/*
 * Starts the Spring Boot application and scans every package under br.com.calronix, so components
 * outside this package are also registered.
 */
package br.com.calronix.email;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "br.com.calronix")
public class EmailApplication {

    public static void main(String[] args) {
        SpringApplication.run(EmailApplication.class, args);
    }
}
