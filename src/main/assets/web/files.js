// Lists the files that path answers (/filelist or /microcourse), each with its read, download and
// delete links.
function list(path) {
    var request = new XMLHttpRequest();
    request.open('GET', path);
    request.onload = function () {
        var files = document.getElementById('files');
        files.innerHTML = '';
        if (request.status != 200) {
            files.textContent = request.responseText;
            return;
        }
        JSON.parse(request.responseText).forEach(function (file) {
            var query = '?tag=' + file.tag + '&filename=';
            var name = encodeURIComponent(file.filename);
            var row = document.createElement('li');
            row.appendChild(document.createTextNode(file.filename + ' '));
            // the read handler decodes the name twice
            row.appendChild(link('查看', '/read' + query + encodeURIComponent(name)));
            row.appendChild(link('下载', '/download' + query + name));
            var remove = row.appendChild(link('删除', '#'));
            remove.onclick = function () {
                var deletion = new XMLHttpRequest();
                deletion.open('GET', '/delete' + query + name);
                deletion.onload = function () {
                    list(path);
                };
                deletion.send();
                return false;
            };
            files.appendChild(row);
        });
    };
    request.send();
}

function link(text, href) {
    var a = document.createElement('a');
    a.textContent = text + ' ';
    a.href = href;
    return a;
}
