/*
 * Exposes two POST endpoints under /email/relatorio, one for a report that was generated and one
 * for a report that failed. Each endpoint reads a JSON body into its request DTO and passes it
 * unchanged to EmailRelatorioService. Both handlers return void, so a call that completes answers
 * 200 with an empty body.
 */
package br.com.calronix.email.controller;

import br.com.calronix.email.dto.RelatorioFalhaRequestDTO;
import br.com.calronix.email.dto.RelatorioSucessoRequestDTO;
import br.com.calronix.email.service.EmailRelatorioService;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequiredArgsConstructor
@RestController
@RequestMapping("/email/relatorio")
public class EmailRelatorioController {

    /**
     * Final field, filled through the constructor Lombok generates for it.
     */
    private final EmailRelatorioService emailRelatorioService;

    @PostMapping("/sucesso")
    public void enviarEmailRelatorioGeradoComSucesso(@RequestBody RelatorioSucessoRequestDTO dto) {
        emailRelatorioService.enviarEmailRelatorioGeradoComSucesso(dto);
    }

    @PostMapping("/falha")
    public void enviarEmailRelatorioGeradoComFalha(@RequestBody RelatorioFalhaRequestDTO dto) {
        emailRelatorioService.enviarEmailRelatorioGeradoComFalha(dto);
    }
}
